/*
 * Gathers thirty layout resource ids from the unqualified R class into one final class. Each
 * constant is an id to hand to layout inflation, not a view or a layout file. Most members are in
 * camelCase, but some keep the file name as it is.
 */
package app.ids;

/** Layout ids: camelCase members name the snake_case layout files. */
public final class ResourceIdsGamma {

    /**
     * Snake_case members like this one keep the layout file's own name unchanged.
     */
    public static final int app_bar = R.layout.app_bar;
    public static final int calculatorLayout = R.layout.calculator_layout;
    public static final int customValuePopup = R.layout.custom_value_popup;
    public static final int formLayout = R.layout.form_layout;
    public static final int formView = R.layout.form_view;
    public static final int frameActionLayout = R.layout.frame_action_layout;
    public static final int frameContainer = R.layout.frame_container;
    public static final int iconItem = R.layout.icon_item;
    public static final int image_text = R.layout.image_text;
    public static final int include_frame = R.layout.include_frame;
    public static final int input_form = R.layout.input_form;
    public static final int listGroupChild = R.layout.list_group_child;
    public static final int listGroupHeader = R.layout.list_group_header;
    /**
     * These two tile names do not follow their files: mapDevelopmentTile reads development_tile
     * and mapListingTile reads listing_tile_binding3.
     */
    public static final int mapDevelopmentTile = R.layout.development_tile;
    public static final int mapListingTile = R.layout.listing_tile_binding3;
    public static final int notificationCollapsed = R.layout.notification_collapsed;
    public static final int notificationExpanded = R.layout.notification_expanded;
    public static final int notificationListingTile = R.layout.notification_listing_tile;
    public static final int numberInputLayout = R.layout.number_input_layout;
    public static final int pagerTile = R.layout.pager_tile;
    public static final int phoneMappedResults = R.layout.phone_mapped_results;
    public static final int progress_image = R.layout.progress_image;
    public static final int propertyEnquiryTile = R.layout.property_enquiry_tile;
    /**
     * spinner_dropdown_item and spinnerDropdownItem hold the same id, as do spinner_item and
     * spinnerItem, so either name of a pair inflates the same layout.
     */
    public static final int spinner_dropdown_item = R.layout.spinner_dropdown_item;
    public static final int spinner_item = R.layout.spinner_item;
    public static final int spinnerDropdownItem = R.layout.spinner_dropdown_item;
    public static final int spinnerItem = R.layout.spinner_item;
    public static final int summary = R.layout.summary;
    public static final int textButtonLayout = R.layout.text_button_layout;
    public static final int toolbarLayout = R.layout.toolbar_layout;

    /**
     * Because this constructor is private and the class is final, code outside cannot create an
     * instance or a subclass.
     */
    private ResourceIdsGamma() {
    }
}
