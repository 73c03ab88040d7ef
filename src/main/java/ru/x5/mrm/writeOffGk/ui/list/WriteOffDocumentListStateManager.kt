/*
 * Builds the write-off document list UI state from domain documents and a sorting choice. update
 * maps each document with UiWriteOffDocumentMapper into a Compose snapshot list, or marks a
 * loading error. It then stores the result in the inherited state and returns it. Each call
 * replaces only the documents and sorting, copying the other fields from the previous state.
 */
package ru.x5.mrm.writeOffGk.ui.list

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentListUIState
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentsData
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffDocumentMapper
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentListSorting

internal class WriteOffDocumentListStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<WriteOffDocumentListUIState>() {

    override var state = WriteOffDocumentListUIState.DEFAULT_STATE

    val documentDeleted by resourceDelegate.lazyString(R.string.document_deleted)
    val documentReleased by resourceDelegate.lazyString(R.string.document_released)

    fun update(
        documents: List<WriteOffDocument>,
        sorting: UiDocumentListSorting,
        isLoadingError: Boolean = false
    ): WriteOffDocumentListUIState {
        val documentsWrap = when {
            // An error ignores the given documents, so the state holds Error rather than an empty
            // Success.
            isLoadingError -> WriteOffDocumentsData.Error
            else ->
                WriteOffDocumentsData.Success(
                    documents.map(UiWriteOffDocumentMapper::invoke).toMutableStateList()
                )
        }

        state = state.copy(documentsData = documentsWrap, sorting = sorting)

        return state
    }
}
