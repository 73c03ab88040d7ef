/*
 * Wraps swipe-to-reveal state animations into three actions: dismiss then delete, toggle, and
 * plain dismiss.
 */
package ru.x5.mrm.writeOffGk.ui.card

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

/**
 * onDeleteClick runs only after the dismiss animation returns. If that suspending call throws, for
 * example on cancellation, the callback is skipped.
 */
private suspend fun animateDismissAndDelete(state: SwipeToRevealLayoutState, onDeleteClick: () -> Unit) {
    state.animateDismiss()
    onDeleteClick()
}

private suspend fun toggleSwipeToReveal(state: SwipeToRevealLayoutState) {
    // The direction is chosen from isRevealed as it is at call time.
    if (state.isRevealed) {
        state.animateDismiss()
    } else {
        state.animateReveal()
    }
}

private suspend fun dismissSwipeToReveal(state: SwipeToRevealLayoutState) {
    state.animateDismiss()
}
