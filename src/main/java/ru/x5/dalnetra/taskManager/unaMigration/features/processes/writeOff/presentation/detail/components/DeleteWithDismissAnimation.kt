/*
 * Closes a swiped row with its dismiss animation, then reports the delete.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

internal suspend fun deleteWithDismissAnimation(
    state: SwipeToRevealLayoutState,
    onDeleteClick: () -> Unit,
) {
    state.animateDismiss()
    // Runs only after animateDismiss returns.
    onDeleteClick()
}
