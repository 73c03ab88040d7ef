/*
 * Hides the layout's revealed content by running its dismiss animation. This is a suspend call, so
 * it needs a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeToRevealLayoutState

internal suspend fun dismiss(state: SwipeToRevealLayoutState) {
    state.animateDismiss()
}
