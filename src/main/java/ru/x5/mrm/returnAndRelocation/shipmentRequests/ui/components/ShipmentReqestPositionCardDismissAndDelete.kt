/*
 * Runs animateDismiss to completion, then calls onDeleteClick; if the animation throws, the
 * callback is skipped.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

suspend fun SwipeToRevealLayoutState.dismissAndDelete(onDeleteClick: () -> Unit) {
    animateDismiss()
    onDeleteClick()
}
