/*
 * Suspends until the swipe-to-reveal row finishes its dismiss animation.
 */
package ru.x5.mrm.markdown.ui.main

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

suspend fun dismiss(
    swipeToRevealState: SwipeToRevealLayoutState
) {
    swipeToRevealState.animateDismiss()
}
