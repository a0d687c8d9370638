/*
 * Adds fullscreen control and binder access to the interface named i_2.
 */
package app.youtube;

import android.os.IBinder;

import com.google.android.youtube.player.internal.i_2;

public interface PlayerService extends i_2 {

    void setFullscreen(boolean fullscreen);

    IBinder getBinder();
}
