package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

/**
 * Свайпнуть (скрыть) документ и ничего более не делать
 */
internal suspend fun SwipeToRevealLayoutState.dismissSwipe() {
    // Only closes the row; no callback runs, so nothing beyond the swipe state changes.
    animateDismiss()
}
