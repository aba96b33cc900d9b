package com.rallazo.alwaysprint.mixin;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes vanilla sprint gating helpers so movement decisions can match the player's live state.
 */
@Mixin(class_746.class)
public interface ClientPlayerEntityInvoker {
    /**
     * Invoker names must match the target method names in class_746 exactly, or mixin application
     * fails.
     */
    @Invoker("method_48300")
    boolean rallazo_always_sprint$canStartSprinting();

    @Invoker("method_75409")
    boolean rallazo_always_sprint$isBlockedFromSprinting();
}
