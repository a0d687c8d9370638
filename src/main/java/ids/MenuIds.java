/*
 * Exposes three menu resource ids from com.seltazo.R.menu: two sort menus and the travel time
 * destination menu.
 */
package ids;

// Menu resource ids.
public abstract class MenuIds {
    public static final int sortDevelopmentResults = com.seltazo.R.menu.sort_development_results;
    public static final int sortResults = com.seltazo.R.menu.sort_results;
    public static final int travelTimeDestination = com.seltazo.R.menu.travel_time_destination;
}
