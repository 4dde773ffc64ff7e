/*
 * Maps a ParcelConfig's flags to a mode number plus two values; fromConfig picks the mode, and
 * isExclusive tests for mode 3.
 */
package app.config.resolve;

import app.parcel.ParcelConfig;

public final class ResolveMode {
    public int mode;
    public int primary;
    public int secondary;

    public ResolveMode() {
        this.mode = 0;
        this.primary = 0;
        this.secondary = 0;
    }

    public ResolveMode(int mode, int primary, int secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    // order 3 takes the values as (primary, secondary); any other order as (secondary, primary)
    public ResolveMode(int mode, int first, int second, int order) {
        if (order != 3) {
            this.mode = mode;
            this.secondary = first;
            this.primary = second;
            return;
        }
        this.mode = mode;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Leaves all three fields at Java's default of zero and ignores its argument.
     */
    public ResolveMode(int unused) {
    }

    /**
     * Checks the flags in priority order, so a config that is both exclusive and pinned gets mode
     * 3. The two values are copied only when no flag is set; otherwise both stay 0.
     */
    public static ResolveMode fromConfig(ParcelConfig resources) {
        int mode;
        int primary = 0;
        int secondary = 0;

        if (resources.exclusive) {
            mode = 3;
        } else if (resources.pinned) {
            mode = 2;
        } else if (resources.cleared) {
            mode = 0;
        } else {
            mode = 1;
            primary = resources.primaryValue;
            secondary = resources.secondaryValue;
        }

        return new ResolveMode(mode, primary, secondary);
    }

    public boolean isExclusive() {
        return mode == 3;
    }
}
