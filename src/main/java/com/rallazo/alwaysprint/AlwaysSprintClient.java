package com.rallazo.alwaysprint;

import net.fabricmc.api.ClientModInitializer;

/**
 * Fabric client entrypoint. Sprint behavior is applied via mixins; this class only provides the mod
 * initializer hook.
 */
public final class AlwaysSprintClient implements ClientModInitializer {
    /**
     * Same text as the prefix on mixin member names such as
     * rallazo_always_sprint$canStartSprinting.
     */
    public static final String MOD_ID = "rallazo_always_sprint";

    @Override
    public void onInitializeClient() {
        // Intentionally empty: mixins drive sprint behavior.
    }
}
