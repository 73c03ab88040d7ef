/*
 * Screen states for loading markdowns: idle, loading, loaded with items, or failed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

sealed class MarkdownsInGKData {
    object Init : MarkdownsInGKData()
    object Loading : MarkdownsInGKData()
    /**
     * The default argument creates a new observable empty list for each instance, so no two
     * instances share one.
     */
    data class Success(
        val markdowns: SnapshotStateList<UiMarkdownInGK> = mutableStateListOf()
    ) : MarkdownsInGKData()

    object Error : MarkdownsInGKData()
}
