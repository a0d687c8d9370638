/*
 * Holds view id constants; the private constructor keeps the class from being instantiated.
 */
package res;

/** View ids. */
public final class Ids {

    public static final int mapAreaSearchFragment = R.id.mapAreaSearchFragment;
    public static final int phoneHiddenView = R.id.phoneHiddenView;

    private Ids() {
    }
}
