/*
 * Closed set of inputs that the document list reacts to. The inputs without data are singletons.
 * Clicks, sorting choices and detail-screen results are classes that carry the data they need.
 */
package ru.x5.mrm.writeOffGk.ui.list.model

import ru.x5.mrm.writeOffGk.ui.detail.WriteOffDocumentDetailScreenResult
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentListSorting

// События, которые воздействуют на UI
sealed class WriteOffDocumentListUIEvent {

    object Init : WriteOffDocumentListUIEvent()

    object BackClick : WriteOffDocumentListUIEvent()

    object Retry : WriteOffDocumentListUIEvent()

    class DocumentClick(val id: Long) : WriteOffDocumentListUIEvent()

    object GkAuthSuccess : WriteOffDocumentListUIEvent()

    object Create : WriteOffDocumentListUIEvent()

    object SortingClick : WriteOffDocumentListUIEvent()

    class SortingSelected(
        val sorting: UiDocumentListSorting
    ) : WriteOffDocumentListUIEvent()

    /**
     * Pairs the id of a document with the action that the detail screen reported for it.
     */
    class DocumentDetailResult(
        val documentId: Long,
        val action: WriteOffDocumentDetailScreenResult.Action,
    ) : WriteOffDocumentListUIEvent()

}
