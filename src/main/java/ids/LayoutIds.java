/*
 * Holds sixteen layout resource ids as static constants, each copied from a field of R.layout. The
 * private constructor below means the class is used only through its fields.
 */
package ids;

/** Layout ids: camelCase members name the snake_case layout files. */
public final class LayoutIds {

    public static final int activityYouTubeWebView = R.layout.activity_you_tube_web_view;
    public static final int galleryItem = R.layout.gallery_item;
    /**
     * The field inputForm points at input_form_view. Member names therefore do not always match
     * the file name word for word, so check the R.layout field before renaming either one.
     */
    public static final int inputForm = R.layout.input_form_view;
    public static final int inputToolbar = R.layout.input_toolbar;
    public static final int mapSearchContent = R.layout.map_search_content;
    public static final int mediaTabItem = R.layout.media_tab_item;
    public static final int mediaTabsFragment = R.layout.media_tabs_fragment;
    public static final int navigationBar = R.layout.navigation_bar;
    public static final int navigationDrawer = R.layout.navigation_drawer;
    public static final int radioGroup = R.layout.radio_group;
    public static final int recyclerAppBar = R.layout.recycler_app_bar;
    public static final int singleText = R.layout.single_text;
    public static final int spinnerDropdownItem = R.layout.spinner_dropdown_item;
    public static final int spinnerItem = R.layout.spinner_item;
    public static final int toolbarActions = R.layout.toolbar_actions;
    public static final int travelTimeLeaveTime = R.layout.travel_time_leave_time;

    /**
     * The constructor is private, so no instances can be created.
     */
    private LayoutIds() {
    }
}
