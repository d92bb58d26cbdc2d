/*
 * Skips vanilla mouse turning and cursor grabbing when m_91302_ is true, the client player is
 * non-null and not m_5833_, the camera is not first person, and the player's camera capability
 * reports mouse control. Both hooks apply this same gate; the turn hook also sets the player's
 * rotation from the cursor point.
 */
package com.pribenia.endinglib.mixin.camera;

import com.pribenia.endinglib.client.ClientWrapped;
import com.pribenia.endinglib.common.capability.EndingLibraryPlayerCapability;
import com.pribenia.endinglib.proxy.CommonProxy;
import com.pribenia.endinglib.util.mc.client.ClientUtils;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.world.entity.player.Player;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {
    /**
     * Shadowed client instance that both hooks query for their gate checks.
     */
    @Shadow
    @Final
    private Minecraft f_91503_;

    // While the mouse is controlled, the player faces the cursor point instead of turning with mouse movement.
    @Inject(
            method = "turnPlayer",
            at = @At(
                    value = "FIELD",
                    opcode = Opcodes.PUTFIELD,
                    shift = At.Shift.AFTER,
                    target = "Lnet/minecraft/client/MouseHandler;lastMouseEventTime:D"
            ),
            cancellable = true
    )
    private void disableTurnAbility(CallbackInfo ci) {
        // Any failed check returns without cancelling, so vanilla behaviour runs unchanged; in
        // first person, for example, the hook does nothing.
        if (this.f_91503_.m_91302_()) {
            Player player = ClientWrapped.clientPlayer();
            if (player == null || player.m_5833_() || this.f_91503_.f_91066_.m_92176_() == CameraType.FIRST_PERSON)
                return;
            CommonProxy.getCameraCapOptional(player).ifPresent(capability -> {
                // The cast assumes the camera capability is an EndingLibraryPlayerCapability; any
                // other type throws ClassCastException.
                EndingLibraryPlayerCapability cap = (EndingLibraryPlayerCapability) capability;
                if (cap.isMouseControlled()) {
                    // Index 0 goes to m_146926_ and index 1 to m_146922_; the array is computed
                    // once per call.
                    player.m_146926_(ClientUtils.getMousePointToRot()[0]);
                    player.m_146922_(ClientUtils.getMousePointToRot()[1]);
                    player.m_19884_(0.0, 0.0);
                    // Cancelling skips the rest of turnPlayer, which runs after lastMouseEventTime
                    // has been written.
                    ci.cancel();
                }
            });
        }
    }

    @Inject(
            method = "grabMouse",
            at = @At("HEAD"),
            cancellable = true
    )
    private void disableGrabbing(CallbackInfo ci) {
        // Same gate as the turn hook, checked at the head of grabMouse, so a pass skips the whole
        // method.
        if (this.f_91503_.m_91302_()) {
            Player player = ClientWrapped.clientPlayer();
            if (player == null || player.m_5833_() || this.f_91503_.f_91066_.m_92176_() == CameraType.FIRST_PERSON)
                return;
            CommonProxy.getCameraCapOptional(player).ifPresent(capability -> {
                EndingLibraryPlayerCapability cap = (EndingLibraryPlayerCapability) capability;
                if (cap.isMouseControlled())
                    ci.cancel();
            });
        }
    }
}
