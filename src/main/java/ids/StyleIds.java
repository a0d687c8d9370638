package ids;

// Style resource ids.
public abstract class StyleIds {
    public static final int alertDialog = com.seltazo.R.style.alertDialog;
}
