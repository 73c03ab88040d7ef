/*
 * Reacts to press releases by asking the position screen to open its reasons list, but only when
 * the position did not come from a document.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionReleaseCollector(
    private val uiState: WriteOffPositionComponent.State,
    private val onIntent: (WriteOffPositionComponent.Intent) -> Unit,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Press and cancel events are ignored, so only a finished tap counts.
        if (value is PressInteraction.Release) {
            // The flag is read from the state object given at construction.
            if (!uiState.fromDocument) {
                onIntent(WriteOffPositionComponent.Intent.OpenReasons)
            }
        }
    }
}
