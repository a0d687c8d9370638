/*
 * Holds one integer theme identifier as a compile-time constant.
 */
package app.ids;

public abstract class ThemeIds {

    /**
     * Decimal value equals hexadecimal 7F170001, matching the name's digits.
     */
    public static final int THEME_7F170001 = 2132213761;
}
