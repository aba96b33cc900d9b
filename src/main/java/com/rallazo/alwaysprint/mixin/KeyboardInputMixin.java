/*
 * After each keyboard input tick, passes this input and the current client player to
 * AlwaysSprintService.syncSprintInput. With no client or no player, the input is left as vanilla
 * produced it.
 */
package com.rallazo.alwaysprint.mixin;

import com.rallazo.alwaysprint.AlwaysSprintService;

import net.minecraft.class_310;
import net.minecraft.class_743;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Supplements sprint intent after vanilla keyboard input tick so movement uses a settled sprint
 * decision each tick.
 */
@Mixin(class_743.class)
public abstract class KeyboardInputMixin {
    @Inject(method = "method_3129", at = @At("TAIL"))
    private void rallazo_always_sprint$syncSprintInput(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return;
        }

        class_746 player = client.field_1724;
        if (player == null) {
            return;
        }

        // The mixin instance itself is passed as the input whose record may be rebuilt.
        AlwaysSprintService.syncSprintInput((class_744) (Object) this, player);
    }
}
