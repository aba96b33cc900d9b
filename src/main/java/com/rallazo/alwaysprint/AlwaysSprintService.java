/*
 * Reads live client and player state into AlwaysSprintLogic, passing true for hasPlayer once the
 * player is known to be non-null. onPlayerMovementTick may switch sprint on through applySprint.
 * The public shouldMaintainSprint reports whether sprint should be kept. syncSprintInput rebuilds
 * the player's input record so that its seventh component is true when that rule holds.
 */
package com.rallazo.alwaysprint;

import com.rallazo.alwaysprint.mixin.ClientPlayerEntityInvoker;

import net.minecraft.class_10185;
import net.minecraft.class_310;
import net.minecraft.class_744;
import net.minecraft.class_746;

/**
 * Central sprint logic shared across hooks so movement processing and keyboard sync settle sprint
 * intent from one place.
 */
public final class AlwaysSprintService {
    private AlwaysSprintService() {
    }

    public static void onPlayerMovementTick(class_746 player) {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return;
        }
        applySprint(client, player);
    }

    public static boolean shouldMaintainSprint(class_746 player) {
        class_310 client = class_310.method_1551();
        // Returns false instead of throwing when either is missing, so callers may pass a player
        // without checking it.
        if (client == null || player == null) {
            return false;
        }
        return shouldMaintainSprint(client, player);
    }

    public static void syncSprintInput(class_744 input, class_746 player) {
        if (input == null || player == null || !shouldMaintainSprint(player)) {
            return;
        }

        class_10185 current = input.field_54155;
        // Only an input whose first component (read elsewhere as movingForward) is true and whose
        // seventh is still false is rebuilt; any other record is left untouched.
        if (!current.comp_3159() || current.comp_3165()) {
            return;
        }

        // The record is replaced rather than changed, copying the first six components and setting
        // the seventh to true.
        input.field_54155 = new class_10185(
                current.comp_3159(),
                current.comp_3160(),
                current.comp_3161(),
                current.comp_3162(),
                current.comp_3163(),
                current.comp_3164(),
                true
        );
    }

    static void applySprint(class_310 client, class_746 player) {
        if (player == null || client.method_1493()) {
            return;
        }
        if (!shouldEnableSprint(client, player)) {
            return;
        }
        // method_5624 is the value passed as alreadySprinting, so method_5728(true) runs only when
        // that state changes.
        if (!player.method_5624()) {
            player.method_5728(true);
        }
    }

    private static boolean shouldMaintainSprint(class_310 client, class_746 player) {
        // With no field_3913, the input flags are read from class_10185.field_54098.
        class_10185 input = player.field_3913 != null ? player.field_3913.field_54155 : class_10185.field_54098;
        ClientPlayerEntityInvoker sprintAccess = (ClientPlayerEntityInvoker) player;

        return AlwaysSprintLogic.shouldMaintainSprint(
                true,
                client.field_1755 != null,
                player.method_7325(),
                player.method_5805(),
                input.comp_3159(),
                input.comp_3164() || player.method_5715(),
                sprintAccess.rallazo_always_sprint$isBlockedFromSprinting(),
                player.method_5765(),
                player.method_6128(),
                player.method_31549().field_7479
        );
    }

    private static boolean shouldEnableSprint(class_310 client, class_746 player) {
        class_10185 input = player.field_3913 != null ? player.field_3913.field_54155 : class_10185.field_54098;
        ClientPlayerEntityInvoker sprintAccess = (ClientPlayerEntityInvoker) player;

        // Same flags as shouldMaintainSprint, plus start permission from method_48300, current
        // sprint state, and method_24828 as onGround.
        return AlwaysSprintLogic.shouldEnableSprint(
                true,
                client.field_1755 != null,
                player.method_7325(),
                player.method_5805(),
                input.comp_3159(),
                input.comp_3164() || player.method_5715(),
                sprintAccess.rallazo_always_sprint$isBlockedFromSprinting(),
                player.method_5765(),
                player.method_6128(),
                player.method_31549().field_7479,
                sprintAccess.rallazo_always_sprint$canStartSprinting(),
                player.method_5624(),
                player.method_24828()
        );
    }
}
