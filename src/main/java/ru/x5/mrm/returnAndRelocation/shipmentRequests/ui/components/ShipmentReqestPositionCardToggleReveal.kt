/*
 * Flips the reveal state, dismissing when isRevealed is true and revealing otherwise, suspending
 * until the animation returns.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

suspend fun SwipeToRevealLayoutState.toggleReveal() {
    if (isRevealed) animateDismiss()
    else animateReveal()
}
