/*
 * Tracks which position groups are expanded in a Compose snapshot set, so reads in composition see
 * changes made through setExpanded. The saver writes the ids out as a list and rebuilds the state
 * from that list, which keeps expansion across saved-state restoration.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.snapshots.SnapshotStateSet

class BakeryPositionGroupsState(
    expandedGroupIds: List<String> = emptyList()
) {

    companion object {
        val saver: Saver<BakeryPositionGroupsState, Any> = listSaver(
            save = { state ->
                state.expandedGroupIds.toList()
            },
            restore = { list ->
                BakeryPositionGroupsState(list)
            }
        )
    }

    /**
     * The set is filled once from the constructor list, and duplicate ids merge into one entry.
     */
    private val expandedGroupIds: SnapshotStateSet<String> = mutableStateSetOf<String>().apply {
        addAll(expandedGroupIds)
    }

    fun isExpanded(groupId: String): Boolean =
        groupId in expandedGroupIds

    fun setExpanded(groupId: String, expanded: Boolean) {
        // Adding an id that is already present, or removing one that is absent, leaves the set
        // unchanged.
        if (expanded) expandedGroupIds.add(groupId) else expandedGroupIds.remove(groupId)
    }

}
