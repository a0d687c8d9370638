package ids;

// Attribute resource ids.
public abstract class AttrRes {
    public static final int list_item_height = com.seltazo.R.attr.list_item_height;
}
