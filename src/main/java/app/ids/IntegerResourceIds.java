/*
 * Copies three integer resource ids from com.seltazo.R; each constant is an id, not the integer it
 * names.
 */
package app.ids;

// Integer resource ids.
public abstract class IntegerResourceIds {
    public static final int gridColumnCount = com.seltazo.R.integer.gridColumnCount;
    public static final int pageSize = com.seltazo.R.integer.pageSize;
    public static final int resultsPerPage = com.seltazo.R.integer.resultsPerPage;
}
