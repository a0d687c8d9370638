package app.youtube;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Adds fullscreen control and a binder to the inherited interface.
 */
public interface PlayerService extends IInterface {

    void setFullscreen(boolean fullscreen);

    /**
     * Returns the binder for this player.
     */
    IBinder getBinder();
}
