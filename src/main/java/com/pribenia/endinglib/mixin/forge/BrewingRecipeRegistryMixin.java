/*
 * Hooks Forge's brewing registry so each addRecipe call appends the recipe to the registry's
 * private static list while holding a lock on the registry class.
 */
package com.pribenia.endinglib.mixin.forge;

import java.util.List;

import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BrewingRecipeRegistry.class, remap = false)
public abstract class BrewingRecipeRegistryMixin {
    /**
     * Shadowing gives direct access to the registry's private static recipe list.
     */
    @Shadow private static List<IBrewingRecipe> recipes;

    // Replaces addRecipe so that concurrent registrations are serialized on the registry class.
    @Inject(method = "addRecipe(Lnet/minecraftforge/common/brewing/IBrewingRecipe;)Z", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private static void endinglib$syncRecipeAddition(IBrewingRecipe recipe, CallbackInfoReturnable<Boolean> cir) {
        synchronized (BrewingRecipeRegistry.class) {
            recipes.add(recipe);
            // Setting a return value on the cancellable callback ends addRecipe here, so its own
            // body never runs and callers always get true.
            cir.setReturnValue(true);
        }
    }
}
