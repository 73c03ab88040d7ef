/*
 * Animates the swipe-to-reveal row closed, then hands off to the delete callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

/**
 * Свайпнуть (скрыть) документ и перейти к удаления
 */
internal suspend fun SwipeToRevealLayoutState.dismissAndDelete(onDeleteClick: () -> Unit) {
    animateDismiss()
    // Called only once animateDismiss has returned; an exception thrown there skips the delete
    // callback.
    onDeleteClick.invoke()
}
