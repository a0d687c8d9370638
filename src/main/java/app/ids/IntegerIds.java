/*
 * Copies the ids of two integer resources from com.seltazo.R under the same names.
 */
package app.ids;

// Integer resource ids.
public abstract class IntegerIds {
    public static final int descriptionMaxLines = com.seltazo.R.integer.descriptionMaxLines;
    public static final int reportDescriptionMaxLength = com.seltazo.R.integer.reportDescriptionMaxLength;
}
