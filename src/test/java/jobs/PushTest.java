package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.seltazo.core.services.FirebaseNotificationService;
import com.seltazo.view.impl.PhoneListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import app.ids.ViewIds;
import start.Jobs;

/**
 * A push message (an alert on a listing) reaching the app's messaging service is shown as the app's
 * notification: its title and text in the app's own layout, on the alerts channel, and a tap opens
 * the listing. (The app itself, with its Firebase and Play services set-up in App.onCreate, starts
 * under Robolectric for this test.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushTest {

    @Test
    public void pushMessageIsShownAsNotificationThatOpensTheListing() throws Exception {
        Application app = Jobs.prepare();
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);

        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New listing in Sea Point");
        push.putString("gcm.n.body", "2 bedroom apartment for R 2 450 000");
        push.putString("collapse_key", "alerts");
        push.putString("listingId", "P1001");
        RemoteMessage message = new RemoteMessage(push);
        // FCM hands messages to the service on a worker thread
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Jobs.await(() -> !delivery.isAlive(), 20);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("P24.alerts", notification.getChannelId());

        View collapsed = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("New listing in Sea Point",
                ((TextView) collapsed.findViewById(ViewIds.notificationTitle)).getText().toString());
        assertEquals("2 bedroom apartment for R 2 450 000",
                ((TextView) collapsed.findViewById(ViewIds.notificationBody)).getText().toString());

        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        Intent tap = stack[stack.length - 1];
        assertEquals(PhoneListingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("P1001", tap.getStringExtra("PhoneListingActivity.listingNumber"));
    }
}
