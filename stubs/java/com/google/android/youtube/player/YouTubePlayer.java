// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry here serves.
package com.google.android.youtube.player;

/** A YouTube player, handed out once a Provider has initialised one. */
public interface YouTubePlayer {
    void loadVideo(String videoId);

    void loadVideo(String videoId, int timeMillis);

    int getCurrentTimeMillis();

    void setFullscreenControlFlags(int controlFlags);

    void release();

    /** Something that can initialise a player. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told whether a player could be initialised. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
