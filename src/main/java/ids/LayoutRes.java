/*
 * Holds the two auto complete layout ids, popup and text, read from R.layout.
 */
package ids;

/** Layout ids. */
public final class LayoutRes {

    public static final int component_auto_complete_popup = R.layout.component_auto_complete_popup;
    public static final int component_auto_complete_text = R.layout.component_auto_complete_text;

    private LayoutRes() {
    }
}
