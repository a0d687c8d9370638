/*
 * Re-exports the generated R.styleable attribute arrays and their indexes as constants of one
 * class, so custom views can name them here. Each int[] field is the attribute array to pass to
 * obtainStyledAttributes, and each int field is a position in the TypedArray that call returns.
 * The class is abstract and holds only static fields.
 */
package app.ids;

// Styleable arrays and attribute indexes the custom views read.
public abstract class StyleableIds {
    /**
     * Each index is valid only against its own array: collapsibleViewExpanded,
     * collapsibleViewLocked and collapsibleViewTitle index collapsibleView and no other styleable.
     */
    public static final int[] collapsibleView = com.seltazo.R.styleable.CollapsibleView;
    public static final int collapsibleViewExpanded = com.seltazo.R.styleable.CollapsibleView_expanded;
    public static final int collapsibleViewLocked = com.seltazo.R.styleable.CollapsibleView_locked;
    public static final int collapsibleViewTitle = com.seltazo.R.styleable.CollapsibleView_title;
    /**
     * The int[] fields hold the same array object as the R field, not a copy, so writing into one
     * changes it for every reader.
     */
    public static final int[] CompoundDrawables = com.seltazo.R.styleable.CompoundDrawables;
    public static final int CompoundDrawables_bottom = com.seltazo.R.styleable.CompoundDrawables_bottom;
    public static final int CompoundDrawables_end = com.seltazo.R.styleable.CompoundDrawables_end;
    public static final int CompoundDrawables_start = com.seltazo.R.styleable.CompoundDrawables_start;
    public static final int CompoundDrawables_top = com.seltazo.R.styleable.CompoundDrawables_top;
    public static final int[] InputTextView = com.seltazo.R.styleable.InputTextView;
    public static final int InputTextView_hint = com.seltazo.R.styleable.InputTextView_hint;
    public static final int InputTextView_inputEnabled = com.seltazo.R.styleable.InputTextView_inputEnabled;
    public static final int InputTextView_inputType = com.seltazo.R.styleable.InputTextView_inputType;
    public static final int InputTextView_label = com.seltazo.R.styleable.InputTextView_label;
    public static final int InputTextView_maxLength = com.seltazo.R.styleable.InputTextView_maxLength;
    public static final int InputTextView_startIcon = com.seltazo.R.styleable.InputTextView_startIcon;
    public static final int[] CalculatorInputTextView = com.seltazo.R.styleable.CalculatorInputTextView;
    public static final int CalculatorInputTextView_caption = com.seltazo.R.styleable.CalculatorInputTextView_caption;
    public static final int[] MaxHeightScrollView = com.seltazo.R.styleable.MaxHeightScrollView;
    public static final int MaxHeightScrollView_maxHeight = com.seltazo.R.styleable.MaxHeightScrollView_maxHeight;
    public static final int[] ResizableGridView = com.seltazo.R.styleable.ResizableGridView;
    public static final int ResizableGridView_minRows = com.seltazo.R.styleable.ResizableGridView_minRows;
    public static final int[] CustomImageView = com.seltazo.R.styleable.CustomImageView;
    public static final int CustomImageView_circleSize = com.seltazo.R.styleable.CustomImageView_circleSize;
    public static final int CustomImageView_imageType = com.seltazo.R.styleable.CustomImageView_imageType;
    public static final int CustomImageView_placeholder = com.seltazo.R.styleable.CustomImageView_placeholder;
    public static final int CustomImageView_showLoading = com.seltazo.R.styleable.CustomImageView_showLoading;
    public static final int CustomImageView_stretchImage = com.seltazo.R.styleable.CustomImageView_stretchImage;
    public static final int[] TokenAutoCompleteView = com.seltazo.R.styleable.TokenAutoCompleteView;
    /**
     * maxHeight, hint and minWidth index TokenAutoCompleteView only; they are not
     * MaxHeightScrollView_maxHeight or InputTextView_hint, which belong to other arrays and may
     * hold different positions.
     */
    public static final int maxHeight = com.seltazo.R.styleable.TokenAutoCompleteView_maxHeight;
    public static final int hint = com.seltazo.R.styleable.TokenAutoCompleteView_hint;
    public static final int minWidth = com.seltazo.R.styleable.TokenAutoCompleteView_minWidth;
}
