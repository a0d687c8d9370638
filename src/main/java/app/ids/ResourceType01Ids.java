/*
 * Holds one int constant, copied into callers at compile time.
 */
package app.ids;

public abstract class ResourceType01Ids {
    public static final int resourceId = 0x7f01001c;
}
