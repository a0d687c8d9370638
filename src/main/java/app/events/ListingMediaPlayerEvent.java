package app.events;

import app.listing.views.BaseMediaFragment;

/**
 * Posted by a media fragment when its media changes, so the other media fragments stop playing.
 */
public class ListingMediaPlayerEvent {
    private BaseMediaFragment mediaFragment;

    public BaseMediaFragment getMediaFragment() {
        return mediaFragment;
    }

    public void setMediaFragment(BaseMediaFragment fragment) {
        this.mediaFragment = fragment;
    }
}
