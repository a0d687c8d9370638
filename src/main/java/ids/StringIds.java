package ids;

// String resource ids.
public abstract class StringIds {
    public static final int ok = com.seltazo.R.string.ok;
}
