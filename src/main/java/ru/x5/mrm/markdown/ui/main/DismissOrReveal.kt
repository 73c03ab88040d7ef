/*
 * Toggles a swipe-to-reveal row: dismisses it when already revealed, otherwise animates it open.
 */
package ru.x5.mrm.markdown.ui.main

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

suspend fun dismissOrReveal(swipeToRevealState: SwipeToRevealLayoutState) {
    when (swipeToRevealState.isRevealed) {
        true -> swipeToRevealState.animateDismiss()
        else -> swipeToRevealState.animateReveal()
    }
}
