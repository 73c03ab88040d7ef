/*
 * Switches a swipe-to-reveal layout to its other state by checking isRevealed: a revealed layout
 * is dismissed, and any other is revealed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

internal suspend fun toggleReveal(state: SwipeToRevealLayoutState) {
    if (state.isRevealed) state.animateDismiss() else state.animateReveal()
}
