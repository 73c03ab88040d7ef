/*
 * Immutable snapshot of what the creation screen renders. The state manager replaces it through
 * copy on each change.
 */
package ru.x5.mrm.writeOffGk.ui.creation.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentType
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffReason

/**
 * The lists are Compose snapshot lists, so the UI can observe changes to them.
 */
data class WriteOffDocumentCreationUIState(
    val document: UiWriteOffDocument = UiWriteOffDocument(0L),
    val types: SnapshotStateList<UiWriteOffDocumentType> = mutableStateListOf(),
    val reasons: SnapshotStateList<UiWriteOffReason> = mutableStateListOf(),
    val showTypeField: Boolean = false,
    val loadingError: Boolean = false,
    val typeFieldError: Boolean = false,
    val nameFieldError: Boolean = false,
) {
    companion object {
        /**
         * Starting value of the state manager: empty lists, a hidden type field and every flag
         * false.
         */
        internal val DEFAULT_STATE = WriteOffDocumentCreationUIState()
    }
}
