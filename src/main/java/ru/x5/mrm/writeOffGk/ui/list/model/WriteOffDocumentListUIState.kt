/*
 * Immutable state of the document list screen, combining the loading phase with the current
 * sorting, which stays null until one is set.
 */
package ru.x5.mrm.writeOffGk.ui.list.model

import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentListSorting

data class WriteOffDocumentListUIState(
    val documentsData: WriteOffDocumentsData = WriteOffDocumentsData.Init,
    val sorting: UiDocumentListSorting? = null
) {
    companion object {
        /**
         * Init data and null sorting.
         */
        internal val DEFAULT_STATE = WriteOffDocumentListUIState()
    }
}
