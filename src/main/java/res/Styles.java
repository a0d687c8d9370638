package res;

// Style resource ids.
public abstract class Styles {
    public static final int alertDialogTheme = com.seltazo.R.style.alertDialogTheme;
}
