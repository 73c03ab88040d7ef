/*
 * Animates a swipe-to-reveal row back to its closed position, with no other action.
 */
package ru.x5.mrm.inventory.common.ui.local

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

private suspend fun dismissSwipeToReveal(
    state: SwipeToRevealLayoutState
) {
    state.animateDismiss()
}
