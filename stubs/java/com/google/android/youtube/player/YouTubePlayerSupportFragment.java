// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry here serves.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

/**
 * A fragment that shows a YouTube player. There is no YouTube service here: initialising always
 * fails with SERVICE_MISSING, so no player is handed out.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
