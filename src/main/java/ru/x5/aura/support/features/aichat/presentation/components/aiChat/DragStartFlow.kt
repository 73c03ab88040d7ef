/*
 * Cold flow that, each time it is collected, collects the source once and passes only drag-start
 * interactions to the caller's collector, filtering through a wrapping DragStartCollector.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток одних [DragInteraction.Start]: оборачивает [source] (`listState.interactionSource.interactions`),
 * пропуская вниз только начала перетаскивания.
 */
internal class DragStartFlow(
    private val source: Flow<Interaction>,
) : Flow<Interaction> {
    override suspend fun collect(collector: FlowCollector<Interaction>) {
        // Suspends for as long as the source keeps emitting and ends when the caller's coroutine
        // is cancelled.
        source.collect(DragStartCollector(collector))
    }
}
