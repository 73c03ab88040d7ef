/*
 * Animates a swipe-to-reveal row closed, then runs the delete callback only after the animation
 * returns.
 */
package ru.x5.mrm.markdown.ui.main

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

suspend fun dismissAndDelete(
    swipeToRevealState: SwipeToRevealLayoutState,
    onDeleteClick: () -> Unit
) {
    swipeToRevealState.animateDismiss()
    onDeleteClick()
}
