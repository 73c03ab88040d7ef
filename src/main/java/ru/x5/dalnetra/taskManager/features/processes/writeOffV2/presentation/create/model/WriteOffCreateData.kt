/*
 * Models the states of the write-off creation screen: loading, a loaded form, or failure. Success
 * holds the draft document, the selectable types and reasons, and flags for showing the type
 * field, disabling the type section and marking loading or field errors. Its lists are Compose
 * snapshot lists, so in-place changes to them are observed by composition.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

sealed class WriteOffCreateData {

    object Loading : WriteOffCreateData()

    data class Success(
        val document: UiWriteOffDocument = UiWriteOffDocument(0L),
        val types: SnapshotStateList<UiWriteOffDocumentType> = mutableStateListOf(),
        val reasons: SnapshotStateList<UiWriteOffReason> = mutableStateListOf(),
        val showTypeField: Boolean = false,
        val typeSectionDisabled: Boolean = false,
        val loadingError: Boolean = false,
        val typeFieldError: Boolean = false,
        val nameFieldError: Boolean = false,
    ) : WriteOffCreateData()

    object Error : WriteOffCreateData()
}
