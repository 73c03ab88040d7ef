/*
 * Closes a swipe row with its dismiss animation; since it suspends, it must run in a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

internal suspend fun dismissSwipeOnClick(state: SwipeToRevealLayoutState) {
    state.animateDismiss()
}
