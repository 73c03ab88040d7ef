/*
 * Closes a swipe-to-reveal layout, then reports the deletion through the given callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

internal suspend fun dismissAndDelete(state: SwipeToRevealLayoutState, onDeleteClick: () -> Unit) {
    state.animateDismiss()
    // This runs only after animateDismiss returns. If the animation throws or its coroutine is
    // cancelled, the delete callback is skipped.
    onDeleteClick()
}
