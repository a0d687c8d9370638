package res;

// Menu resource ids.
public abstract class MenuRes {
    public static final int navigationMenu = com.seltazo.R.menu.navigation_menu;
}
