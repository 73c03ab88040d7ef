/*
 * Zeroes a shared borrowed-scroll pixel value each time a drag start is collected.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

private class BorrowedScrollResetCollector(
    private val borrowedScrollPx: MutableState<Float>,
) : FlowCollector<DragInteraction.Start> {

    override suspend fun emit(value: DragInteraction.Start) {
        // The event's contents are ignored; only its arrival matters.
        borrowedScrollPx.value = 0f
    }
}
