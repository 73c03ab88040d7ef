/*
 * Suspends while collecting the source's interactions, turning each qualifying press release into
 * a position-screen intent.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import androidx.compose.foundation.interaction.MutableInteractionSource

internal suspend fun CollectInteractionReleases(
    interactionSource: MutableInteractionSource,
    uiState: WriteOffPositionComponent.State,
    onIntent: (WriteOffPositionComponent.Intent) -> Unit,
) {
    // Collecting a shared interaction flow does not complete on its own, so this call lasts until
    // its coroutine is cancelled.
    interactionSource.interactions.collect(InteractionReleaseCollector(uiState, onIntent))
}
