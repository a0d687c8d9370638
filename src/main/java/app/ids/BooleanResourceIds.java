/*
 * Copies six boolean resource ids from com.seltazo.R under the same names. Each constant holds an
 * id, not the flag's true or false value, which comes from resolving the id at run time.
 */
package app.ids;

// Boolean resource ids.
public abstract class BooleanResourceIds {
    public static final int PRIMARY_FLAG = com.seltazo.R.bool.PRIMARY_FLAG;
    public static final int SECONDARY_FLAG = com.seltazo.R.bool.SECONDARY_FLAG;
    public static final int devMode = com.seltazo.R.bool.devMode;
    public static final int devToolsEnabled = com.seltazo.R.bool.devToolsEnabled;
    public static final int ninjaDebugEnabled = com.seltazo.R.bool.ninjaDebugEnabled;
    public static final int useAlternateTracker = com.seltazo.R.bool.useAlternateTracker;
}
