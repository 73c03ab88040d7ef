/*
 * Flips a swipe-to-reveal row to the opposite open or closed state, animating the change.
 */
package ru.x5.mrm.inventory.common.ui.local

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

private suspend fun toggleReveal(
    state: SwipeToRevealLayoutState
) {
    if (state.isRevealed)
        state.animateDismiss()
    else
        state.animateReveal()
}
