/*
 * Checks AlwaysSprintLogic by flipping one of ten gate flags at a time from an all-passing set,
 * then by trying shouldEnableSprint's three extra inputs. Both helpers spread one array into the
 * ten leading arguments, so the gates keep one index order.
 */
package com.rallazo.alwaysprint;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AlwaysSprintLogicTest {
    /** The ten gates of shouldMaintainSprint, each set so that it passes. */
    private static boolean[] passing() {
        return new boolean[] {true, false, false, true, true, false, false, false, false, false};
    }

    private static boolean maintain(boolean[] g) {
        return AlwaysSprintLogic.shouldMaintainSprint(g[0], g[1], g[2], g[3], g[4], g[5], g[6], g[7], g[8], g[9]);
    }

    private static boolean enable(boolean[] g, boolean vanillaCanSprint, boolean alreadySprinting, boolean onGround) {
        return AlwaysSprintLogic.shouldEnableSprint(g[0], g[1], g[2], g[3], g[4], g[5], g[6], g[7], g[8], g[9],
                vanillaCanSprint, alreadySprinting, onGround);
    }

    @Test
    void eachGateAloneStopsMaintainAndEnable() {
        assertTrue(maintain(passing()));
        for (int i = 0; i < 10; i++) {
            boolean[] g = passing();
            g[i] = !g[i];
            assertFalse(maintain(g), "gate " + i);
            // With vanilla allowed, already sprinting and airborne, every branch favours starting,
            // so a false can come only from the flipped gate.
            assertFalse(enable(g, true, true, false), "gate " + i);
        }
    }

    @Test
    void enableStartsOnEachBranchButNotOnGroundWithoutOne() {
        assertTrue(enable(passing(), true, false, true));
        assertTrue(enable(passing(), false, true, true));
        assertTrue(enable(passing(), false, false, false));
        // On the ground, with neither vanillaCanSprint nor alreadySprinting, nothing lets it
        // start.
        assertFalse(enable(passing(), false, false, true));
    }
}
