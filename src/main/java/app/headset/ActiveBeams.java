/*
 * Holds an immutable on/off flag for each of six beams, with value equality so two snapshots with
 * the same flags compare and hash alike. INACTIVE is a shared all-off instance, and toList exposes
 * the flags in beam order.
 */
package app.headset;

import java.util.List;

public final class ActiveBeams {

    /**
     * Shared all-off value that equals any new instance built with six false flags, so callers can
     * test against it with equals.
     */
    public final static ActiveBeams INACTIVE = new ActiveBeams(false, false, false, false, false, false);

    public final boolean beam1Active;
    public final boolean beam2Active;
    public final boolean beam3Active;
    public final boolean beam4Active;
    public final boolean beam5Active;
    public final boolean beam6Active;

    public ActiveBeams(boolean beam1Active, boolean beam2Active, boolean beam3Active, boolean beam4Active, boolean beam5Active, boolean beam6Active) {
        this.beam1Active = beam1Active;
        this.beam2Active = beam2Active;
        this.beam3Active = beam3Active;
        this.beam4Active = beam4Active;
        this.beam5Active = beam5Active;
        this.beam6Active = beam6Active;
    }

    /**
     * Index 0 holds beam 1 and index 5 holds beam 6, so a list position is the beam number minus
     * one.
     */
    public final List<Boolean> toList() {
        return kotlin.collections.CollectionsKt.listOf(new Boolean[]{beam1Active, beam2Active, beam3Active, beam4Active, beam5Active, beam6Active});
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActiveBeams)) {
            return false;
        }
        ActiveBeams activeBeams = (ActiveBeams)object;
        // Flags are compared in beam order, and the first mismatch ends the check with false.
        return beam1Active != activeBeams.beam1Active ? false : (beam2Active != activeBeams.beam2Active ? false : (beam3Active != activeBeams.beam3Active ? false : (beam4Active != activeBeams.beam4Active ? false : (beam5Active != activeBeams.beam5Active ? false : beam6Active == activeBeams.beam6Active))));
    }

    @Override
    public final int hashCode() {
        // Each flag adds 0 or 1, and the running total is multiplied by 31 before the next flag is
        // added, so beams 1 and 6 on with the rest off gives 31^5 + 1 = 28629152.
        var result = (beam1Active ? 1 : 0);
        result = result * 31 + (beam2Active ? 1 : 0);
        result = result * 31 + (beam3Active ? 1 : 0);
        result = result * 31 + (beam4Active ? 1 : 0);
        result = result * 31 + (beam5Active ? 1 : 0);
        result = result * 31 + (beam6Active ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ActiveBeams(isBeam1Active=" + beam1Active + ", isBeam2Active=" + beam2Active + ", isBeam3Active=" + beam3Active + ", isBeam4Active=" + beam4Active + ", isBeam5Active=" + beam5Active + ", isBeam6Active=" + beam6Active + ')';
    }

}
