/*
 * Animates a swipe-to-reveal row closed; it is private, so only code in this file can call it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

/**
 * Свайпнуть (скрыть) документ
 */
private suspend fun SwipeToRevealLayoutState.dismissSwipeOnly() {
    animateDismiss()
}
