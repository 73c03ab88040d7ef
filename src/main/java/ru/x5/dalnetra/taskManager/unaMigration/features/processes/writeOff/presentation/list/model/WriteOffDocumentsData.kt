/*
 * Models the list screen's load state: an error, loading, or success carrying documents and a
 * total-sum visibility flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

sealed class WriteOffDocumentsData {
    object Error : WriteOffDocumentsData()
    object Loading : WriteOffDocumentsData()
    class Success(
        val documents: SnapshotStateList<UiWriteOffDocument> = mutableStateListOf(),
        val isVisibleTotalSum: Boolean = false,
    ) : WriteOffDocumentsData()
}
