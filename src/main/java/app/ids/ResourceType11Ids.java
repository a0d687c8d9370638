/*
 * Holds one int constant whose low half is 0x0000.
 */
package app.ids;

public abstract class ResourceType11Ids {
    public static final int resourceId = 0x7f110000;
}
