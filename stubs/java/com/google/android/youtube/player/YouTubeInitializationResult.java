// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry here serves.
package com.google.android.youtube.player;

/** Why a player could not be initialised. */
public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
