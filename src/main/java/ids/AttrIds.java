package ids;

// Attribute resource ids.
public abstract class AttrIds {
    public static final int toolbarStyle = com.seltazo.R.attr.toolbarStyle;
}
