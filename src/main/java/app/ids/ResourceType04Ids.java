/*
 * Holds two int constants, both sharing the high half 0x7f04.
 */
package app.ids;

public abstract class ResourceType04Ids {
    public static final int firstResourceId = 0x7f0401d9;
    public static final int secondResourceId = 0x7f0405a6;
}
