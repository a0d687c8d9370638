/*
 * Copies three array resource ids from com.seltazo.R into constants that keep the same names.
 */
package app.ids;

// Array resource ids.
public abstract class ArrayResIds {
    public static final int hourOptions = com.seltazo.R.array.hourOptions;
    public static final int meridiemOptions = com.seltazo.R.array.meridiemOptions;
    public static final int searchTypes = com.seltazo.R.array.searchTypes;
}
