/*
 * Pure boolean gates that decide whether sprint should be kept and whether it may be turned on.
 * Each game condition arrives as a plain flag, so the rules can be checked without game objects.
 * shouldEnableSprint first requires every shouldMaintainSprint condition, so enabling can only be
 * true where maintaining is true.
 */
package com.rallazo.alwaysprint;

/**
 * Sprint state gating on plain flags, independent of game classes.
 */
public final class AlwaysSprintLogic {
    private AlwaysSprintLogic() {
    }

    public static boolean shouldMaintainSprint(
            boolean hasPlayer,
            boolean hasScreenOpen,
            boolean spectator,
            boolean alive,
            boolean movingForward,
            boolean sneakIntent,
            boolean blockedFromSprinting,
            boolean riding,
            boolean gliding,
            boolean creativeFlying
    ) {
        if (!hasPlayer || hasScreenOpen || spectator || !alive) {
            return false;
        }
        // Example: moving forward while sneakIntent is true returns false, even if every other
        // flag allows sprint.
        if (!movingForward || sneakIntent || blockedFromSprinting) {
            return false;
        }
        return !riding && !gliding && !creativeFlying;
    }

    public static boolean shouldEnableSprint(
            boolean hasPlayer,
            boolean hasScreenOpen,
            boolean spectator,
            boolean alive,
            boolean movingForward,
            boolean sneakIntent,
            boolean blockedFromSprinting,
            boolean riding,
            boolean gliding,
            boolean creativeFlying,
            boolean vanillaCanSprint,
            boolean alreadySprinting,
            boolean onGround
    ) {
        if (!shouldMaintainSprint(
                hasPlayer,
                hasScreenOpen,
                spectator,
                alive,
                movingForward,
                sneakIntent,
                blockedFromSprinting,
                riding,
                gliding,
                creativeFlying
        )) {
            return false;
        }

        // Sprint may start when vanilla allows it or when sprint is already active.
        if (vanillaCanSprint || alreadySprinting) {
            // Example: vanillaCanSprint false but alreadySprinting true returns true, so an active
            // sprint is kept whatever onGround says.
            return true;
        }

        // Otherwise only while airborne.
        return !onGround;
    }
}
