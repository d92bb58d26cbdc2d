// Stand-in (playerAnimator).
package dev.kosmx.playerAnim.api.layered;

/**
 * No methods here, unlike playerAnimator's ModifierLayer.
 */
public class ModifierLayer implements IAnimation {
}
