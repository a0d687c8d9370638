/*
 * Holds two int constants, 0x7f130003 and 0x7f130004, one apart.
 */
package app.ids;

public abstract class ResourceType13Ids {
    public static final int firstResourceId = 0x7f130003;
    public static final int secondResourceId = 0x7f130004;
}
