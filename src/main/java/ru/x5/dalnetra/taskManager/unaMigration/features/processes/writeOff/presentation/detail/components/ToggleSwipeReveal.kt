/*
 * Flips a swipe row between revealed and closed by animating toward the opposite of its current
 * isRevealed state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

internal suspend fun toggleSwipeReveal(state: SwipeToRevealLayoutState) {
    if (state.isRevealed) {
        state.animateDismiss()
    } else {
        state.animateReveal()
    }
}
