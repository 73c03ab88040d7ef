/*
 * Holds the Compose-observable state of a drag-to-reorder list: the items, the id of the item
 * being dragged and a proposed target index. startDrag opens a session and endDrag clears it. move
 * proposes a neighbouring index without touching items. onMoveCompleted rearranges items by index,
 * independently of the drag fields.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess

class DragReorderState(
    initialItems: List<UnaMigrationUiProcess> = emptyList(),
) {
    var items by mutableStateOf(initialItems)
        private set
    var draggedItemId by mutableStateOf<Int?>(null)
        private set
    var targetIndex by mutableStateOf<Int?>(null)
        private set

    fun updateItems(newItems: List<UnaMigrationUiProcess>) { items = newItems }

    fun startDrag(itemId: Int) {
        draggedItemId = itemId
        targetIndex = null
    }

    fun endDrag() {
        draggedItemId = null
        targetIndex = null
    }

    fun move(direction: Direction) {
        val currentItemId = draggedItemId ?: return
        val currentIndex = items.indexOfFirst { it.id == currentItemId }

        if (currentIndex == -1) return
        // The step is clamped to items.indices, so a step past either end falls back onto the
        // current index. In that case targetIndex keeps its previous value.
        val newIndex = when (direction) {
            Direction.UP -> (currentIndex + 1)
            Direction.DOWN -> (currentIndex - 1)
        }.coerceIn(items.indices)
        if (newIndex != currentIndex) targetIndex = newIndex
    }

    /**
     * The item is removed first, so toIndex counts positions in the shortened list. For example,
     * [A, B, C] moved from 0 to 2 gives [B, C, A]. An index outside the list makes removeAt or add
     * throw.
     */
    fun onMoveCompleted(fromIndex: Int, toIndex: Int) {
        if (fromIndex != toIndex) {
            val mutableItems = items.toMutableList()
            val movedItem = mutableItems.removeAt(fromIndex)
            mutableItems.add(toIndex, movedItem)
            items = mutableItems.toList()
        }
    }
}
