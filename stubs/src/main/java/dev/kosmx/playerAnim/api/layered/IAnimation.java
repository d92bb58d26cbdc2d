// Stand-in (playerAnimator).
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
}
