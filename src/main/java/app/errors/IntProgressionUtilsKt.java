/*
 * Finds where an int progression actually ends, using a floor-style modulo so remainders stay
 * between 0 and the divisor minus 1 even for negative inputs.
 */
package app.errors;

public abstract class IntProgressionUtilsKt {
    private static final int differenceModulo(int i, int i2, int i3) {
        return floorMod(floorMod(i, i3) - floorMod(i2, i3), i3);
    }

    // Last value reached when stepping from start (i) towards end (i2) by step (i3).
    public static final int getProgressionLastElement(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i >= i2) {
                return i2;
            }
            // Example: start 1, end 10, step 4 gives differenceModulo (2 minus 1) mod 4 = 1, so
            // the result is 9, the last of 1, 5, 9.
            return i2 - differenceModulo(i2, i, i3);
        } else if (i3 < 0) {
            if (i <= i2) {
                return i2;
            }
            return i2 + differenceModulo(i, i2, -i3);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    private static final int floorMod(int i, int i2) {
        int i3 = i % i2;
        // Example: -3 % 5 is -3, so 5 is added to give 2.
        return i3 >= 0 ? i3 : i3 + i2;
    }
}
