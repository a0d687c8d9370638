/*
 * Copies ten dimension resource ids from com.seltazo.R under the same names. Each constant is an
 * id, and the size in pixels comes from resolving it, for example with
 * Resources.getDimensionPixelSize.
 */
package app.ids;

// Dimension resource ids.
public abstract class DimenResources {
    public static final int contactNumberDrawablePadding = com.seltazo.R.dimen.contactNumberDrawablePadding;
    public static final int popupDialogHeight = com.seltazo.R.dimen.popupDialogHeight;
    public static final int popupDialogWidth = com.seltazo.R.dimen.popupDialogWidth;
    public static final int sectionPaddingBottom = com.seltazo.R.dimen.sectionPaddingBottom;
    public static final int sectionPaddingTop = com.seltazo.R.dimen.sectionPaddingTop;
    /**
     * section_padding_bottom and section_padding_top are separate resources from
     * sectionPaddingBottom and sectionPaddingTop, each with its own id.
     */
    public static final int section_padding_bottom = com.seltazo.R.dimen.section_padding_bottom;
    public static final int section_padding_top = com.seltazo.R.dimen.section_padding_top;
    public static final int suburbExtendedRightPadding = com.seltazo.R.dimen.suburbExtendedRightPadding;
    public static final int unitPriceMarginLeft = com.seltazo.R.dimen.unitPriceMarginLeft;
    public static final int unitPriceMarginRight = com.seltazo.R.dimen.unitPriceMarginRight;
}
