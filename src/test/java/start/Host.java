package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The device the app runs on under Robolectric (its host here): Google Play services and the Play
 * Store are installed, as on a phone, and the system services that this host can't run can't be
 * bound (the app then takes its own failure paths).
 */
public final class Host {

    private Host() {
    }

    public static void prepare(Application app) throws Exception {
        // No Play Store integrity service on this host. (The app's own services, such as the
        // Firebase session service, are bound for real: robolectric.bindRealServices in the pom.)
        shadowOf(app).declareActionUnbindable(
                "com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE");
        // Play services and the Play Store, signed with the first certificate the Play services
        // library itself accepts for them.
        Field known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        known.setAccessible(true);
        Object certificate = Array.get(known.get(null), 0);
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        Signature signature = new Signature((byte[]) bytes.invoke(certificate));
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = Integer.MAX_VALUE / 2;
            info.signatures = new Signature[] {signature};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }
}
