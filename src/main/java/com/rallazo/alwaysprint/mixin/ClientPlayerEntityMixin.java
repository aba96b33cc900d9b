package com.rallazo.alwaysprint.mixin;

import com.rallazo.alwaysprint.AlwaysSprintService;
import com.llamalad7.mixinextras.injector.WrapWithCondition;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevents vanilla sprint-loss paths from clearing sprint while the mod still wants sprint active,
 * and applies sprint after movement processing.
 */
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
    /**
     * Only calls to method_5728 inside method_6007 are filtered; setting true always passes,
     * setting false is dropped while shouldMaintainSprint holds.
     */
    @WrapWithCondition(
            method = "method_6007",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_746;method_5728(Z)V"
            )
    )
    private boolean rallazo_always_sprint$allowSprintChange(class_746 instance, boolean sprinting) {
        if (sprinting) {
            return true;
        }

        // Block vanilla sprint-loss transitions while we are maintaining sprint.
        return !AlwaysSprintService.shouldMaintainSprint(instance);
    }

    /**
     * Runs at TAIL so sprint is applied after vanilla movement processing in method_6007 has
     * finished this tick.
     */
    @Inject(method = "method_6007", at = @At("TAIL"))
    private void rallazo_always_sprint$applyAfterMovement(CallbackInfo ci) {
        AlwaysSprintService.onPlayerMovementTick((class_746) (Object) this);
    }
}
