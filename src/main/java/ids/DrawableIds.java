/*
 * Exposes the six media tab icon drawables under MediaTabIcon_ names, each one set from the
 * matching com.seltazo.R.drawable id. The class is abstract, so it cannot be instantiated
 * directly.
 */
package ids;

// Drawable resource ids.
public abstract class DrawableIds {
    public static final int MediaTabIcon_FloorPlans = com.seltazo.R.drawable.media_tab_icon_floor_plans;
    public static final int MediaTabIcon_Map = com.seltazo.R.drawable.media_tab_icon_map;
    public static final int MediaTabIcon_Photos = com.seltazo.R.drawable.media_tab_icon_photos;
    public static final int MediaTabIcon_Slideshow = com.seltazo.R.drawable.media_tab_icon_slideshow;
    public static final int MediaTabIcon_Tour = com.seltazo.R.drawable.media_tab_icon_tour;
    public static final int MediaTabIcon_Video = com.seltazo.R.drawable.media_tab_icon_video;
}
