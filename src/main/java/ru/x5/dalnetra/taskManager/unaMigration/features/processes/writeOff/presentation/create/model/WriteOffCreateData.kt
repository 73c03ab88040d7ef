/*
 * Models the screen's document data as loading, error or success, where success carries the
 * document, the available types and reasons, and flags for showing or disabling the type field and
 * for load and field errors. Types and reasons are Compose snapshot lists, so changes to their
 * contents can be observed by Compose.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffReason

sealed class WriteOffCreateData {

    /**
     * Loading and Error are singletons with no payload.
     */
    object Loading : WriteOffCreateData()

    object Error : WriteOffCreateData()

    /**
     * Every field has a default, so Success() gives a document built from 0L, empty lists and all
     * flags false; copy() reuses the same list instances.
     */
    data class Success(
        val document: UiWriteOffDocument = UiWriteOffDocument(0L),
        val types: SnapshotStateList<UiWriteOffDocumentType> = mutableStateListOf(),
        val reasons: SnapshotStateList<UiWriteOffReason> = mutableStateListOf(),
        val showTypeField: Boolean = false,
        val typeSectionDisabled: Boolean = false,
        val loadingError: Boolean = false,
        val typeFieldError: Boolean = false,
        val nameFieldError: Boolean = false
    ) : WriteOffCreateData()
}
