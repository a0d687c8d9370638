/*
 * Copies seventeen style resource ids from com.seltazo.R under the same names. Each constant can
 * be passed wherever a style or theme id is expected.
 */
package app.ids;

// Style resource ids.
public abstract class StyleRes {
    /**
     * AlertDialogTheme and alertDialogTheme differ only in case but name separate resources with
     * separate ids, so the exact spelling decides which style applies.
     */
    public static final int AlertDialogTheme = com.seltazo.R.style.AlertDialogTheme;
    public static final int alertDialog = com.seltazo.R.style.alertDialog;
    public static final int alertDialogStyle = com.seltazo.R.style.alertDialogStyle;
    public static final int alertDialogStyleSecondary = com.seltazo.R.style.alertDialogStyleSecondary;
    public static final int alertDialogTheme = com.seltazo.R.style.alertDialogTheme;
    /**
     * alert_dialog and alertDialog are distinct styles, and so are dialog_theme and dialogTheme.
     */
    public static final int alert_dialog = com.seltazo.R.style.alert_dialog;
    public static final int auto_complete_popup = com.seltazo.R.style.auto_complete_popup;
    public static final int detailsTextAppearance = com.seltazo.R.style.detailsTextAppearance;
    public static final int dialogFragmentTheme = com.seltazo.R.style.dialogFragmentTheme;
    public static final int dialogTheme = com.seltazo.R.style.dialogTheme;
    public static final int dialog_theme = com.seltazo.R.style.dialog_theme;
    public static final int errorDialogTheme = com.seltazo.R.style.errorDialogTheme;
    public static final int fullScreenDialog = com.seltazo.R.style.fullScreenDialog;
    public static final int label_text_appearance = com.seltazo.R.style.label_text_appearance;
    public static final int popupDialog = com.seltazo.R.style.popupDialog;
    public static final int sectionTitle = com.seltazo.R.style.sectionTitle;
    public static final int tabAlertsDialogTheme = com.seltazo.R.style.tabAlertsDialogTheme;
}
