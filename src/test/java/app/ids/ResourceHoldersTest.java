package app.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceHoldersTest {

    @Test
    public void holdersAndPinnedIdsReachTheResources() {
        Context context = RuntimeEnvironment.getApplication();

        // The pinned number in ResourceIds and the hand-written R of the tracking library name one string.
        assertEquals(0x7f140067, ResourceIds.RES_7F140067);
        assertEquals(com.solrarel.clm.clm_android_ninja_base.R.string.app_name, ResourceIds.RES_7F140067);
        assertEquals("Seltazo", context.getString(ResourceIds.RES_7F140067));
        assertEquals("Badge new", context.getString(ResourceIds.badgeNew));
        assertEquals("Version 1.2.3.4", String.format(context.getString(ResourceIds.version_format), 1, 2, 3, 4));
        assertEquals("2 listings found",
                String.format(context.getResources().getQuantityString(PluralsRes.listings_found, 2), 2));

        // CollapsibleView's styleable holds its pinned attr, and reads it from XML attributes.
        assertTrue(Arrays.stream(StyleableIds.collapsibleView).anyMatch(id -> id == 0x7f040603));
        TypedArray a = context.obtainStyledAttributes(
                Robolectric.buildAttributeSet().addAttribute(com.seltazo.R.attr.locked, "true").build(),
                StyleableIds.collapsibleView);
        assertTrue(a.getBoolean(StyleableIds.collapsibleViewLocked, false));
        a.recycle();

        // The theme pinned at ThemeIds' number carries the colour attrs the contact dialog resolves.
        context.setTheme(ThemeIds.THEME_7F170001);
        TypedArray t = context.obtainStyledAttributes(new int[] {com.seltazo.R.attr.redPrimaryText});
        assertEquals(0xFFD32F2F, t.getColor(0, 0));
        t.recycle();
    }
}
