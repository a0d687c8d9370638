/*
 * Holds the options_content layout id; the private constructor prevents instances.
 */
package resources;

/** Layout ids. */
public final class LayoutIds {

    public static final int options_content = R.layout.options_content;

    private LayoutIds() {
    }
}
