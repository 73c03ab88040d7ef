package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] фильтрующий поток взаимодействий: пропускает дальше только [DragInteraction.Start]
 * (пользователь именно начал тянуть ленту, а не отпустил/прервал жест).
 */
internal class DragStartCollector(
    private val downstream: FlowCollector<Interaction>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Stop and Cancel events are dropped here, so a release or an interrupted gesture never
        // reaches downstream.
        if (value is DragInteraction.Start) {
            downstream.emit(value)
        }
    }
}
