// Stand-in for Interactive Info Window (com.appolica:interactive-info-window), which no registry here serves.
package com.appolica.interactiveinfowindow;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;

/**
 * Shows one InfoWindow at a time: its fragment is added to the map's parent view and removed when
 * the window is hidden. The map's camera listeners pass through the manager.
 */
public class InfoWindowManager {
    private final FragmentManager fragmentManager;
    private ViewGroup parent;
    private InfoWindow currentWindow;
    private WindowShowListener windowShowListener;
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    private GoogleMap.OnCameraMoveStartedListener onCameraMoveStartedListener;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void onParentViewCreated(ViewGroup parent, Bundle savedInstanceState) {
        this.parent = parent;
    }

    public void onMapReady(GoogleMap map) {
        map.setOnCameraIdleListener(() -> {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
        map.setOnCameraMoveStartedListener(reason -> {
            if (onCameraMoveStartedListener != null) {
                onCameraMoveStartedListener.onCameraMoveStarted(reason);
            }
        });
    }

    /**
     * The animated flag is ignored here, and the fragment is only added to the parent, not placed
     * at its marker. The library animates when asked and keeps the window over its marker as the
     * camera moves.
     */
    public void show(InfoWindow window, boolean animated) {
        if (currentWindow != null) {
            hide(currentWindow, animated);
        }
        currentWindow = window;
        if (windowShowListener != null) {
            windowShowListener.onWindowShowStarted(window);
        }
        Fragment fragment = window.getWindowFragment();
        if (parent != null && parent.getId() != View.NO_ID && !fragment.isAdded()) {
            fragmentManager.beginTransaction().add(parent.getId(), fragment).commitAllowingStateLoss();
        }
        if (windowShowListener != null) {
            windowShowListener.onWindowShown(window);
        }
    }

    public void hide(InfoWindow window, boolean animated) {
        if (windowShowListener != null) {
            windowShowListener.onWindowHideStarted(window);
        }
        Fragment fragment = window.getWindowFragment();
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        if (currentWindow == window) {
            currentWindow = null;
        }
        if (windowShowListener != null) {
            windowShowListener.onWindowHidden(window);
        }
    }

    public void setWindowShowListener(WindowShowListener listener) {
        this.windowShowListener = listener;
    }

    public void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
        this.onCameraMoveStartedListener = listener;
    }

    /** Told when a window starts showing, has been shown, starts hiding, and has been hidden. */
    public interface WindowShowListener {
        void onWindowShowStarted(InfoWindow infoWindow);

        void onWindowShown(InfoWindow infoWindow);

        void onWindowHideStarted(InfoWindow infoWindow);

        void onWindowHidden(InfoWindow infoWindow);
    }
}
