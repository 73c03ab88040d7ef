package ru.x5.dalnetra.features.allprocesses.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

// Reports a move once the dragged item has a target index different from its current one
internal class DragReorderCollector(
    private val state: DragReorderState,
    private val onMove: (Int, Int) -> Unit
) : FlowCollector<Pair<Int?, Int?>> {
    override suspend fun emit(value: Pair<Int?, Int?>) {
        val (draggedId, target) = value
        // No drag is active or no target is set yet.
        if (draggedId == null || target == null) return

        val fromIndex = state.items.indexOfFirst { it.id == draggedId }
        // The item is gone from the list or is already at the target.
        if (fromIndex == -1 || fromIndex == target) {
            return
        }

        onMove(fromIndex, target)
        // Runs only after onMove has reported the change.
        state.onMoveCompleted(fromIndex, target)
    }
}
