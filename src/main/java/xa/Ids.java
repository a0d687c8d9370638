/*
 * Republishes three option view ids from R.id as public int fields.
 */
package xa;

/** View ids. */
public final class Ids {

    public static final int defaultOption = R.id.defaultOption;
    public static final int highCodeOption = R.id.highCodeOption;
    public static final int lowCodeOption = R.id.lowCodeOption;

    private Ids() {
    }
}
