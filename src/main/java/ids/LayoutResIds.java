package ids;

/** Layout ids: camelCase members name the snake_case layout files. */
public final class LayoutResIds {

    public static final int spinnerDropdownItem = R.layout.spinner_dropdown_item;
    public static final int spinnerItem = R.layout.spinner_item;

    private LayoutResIds() {
    }
}
