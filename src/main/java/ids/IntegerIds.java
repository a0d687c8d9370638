/*
 * Exposes the transitionDuration integer resource id from com.seltazo.R.integer.
 */
package ids;

// Integer resource ids.
public abstract class IntegerIds {
    public static final int transitionDuration = com.seltazo.R.integer.transitionDuration;
}
