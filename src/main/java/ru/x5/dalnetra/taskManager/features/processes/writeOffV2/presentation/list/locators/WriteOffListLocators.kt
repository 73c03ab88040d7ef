/*
 * String identifiers for the elements of the write-off document list screen, grouped by area: the
 * main screen, its header, the sort bottom sheet and each document card. Single elements get fixed
 * constants. Repeated elements get functions that append a sort option's constant name or a
 * document id, so each instance has its own identifier.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.locators

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting

object WriteOffListLocators {
    const val CREATE_DOCUMENT_BUTTON = "WriteOffListContent_CreateDocumentButton"
    const val SEARCH_BUTTON = "WriteOffListContent_SearchButton"
    const val SCANNER_BUTTON = "WriteOffListContent_ScannerButton"
    const val BACK_BUTTON = "WriteOffListContent_BackButton"
    const val SCREEN = "WriteOffListContent_Screen"
    const val DOCUMENTS_LIST = "WriteOffListContent_DocumentsList"
    const val EMPTY_STATE = "WriteOffListContent_EmptyState"
    const val RELEASE_BUTTON = "WriteOffListContent_ReleaseButton"
    const val RESET_SELECTION_BUTTON = "WriteOffListContent_ResetSelectionButton"

    object Header {
        const val CONTAINER = "DocumentListHeader_Container"
        const val TITLE = "DocumentListHeader_Title"
        const val DOCUMENTS_COUNT = "DocumentListHeader_DocumentsCount"
        const val SORT_BUTTON = "DocumentListHeader_SortButton"
        const val TOTAL_SUM = "DocumentListHeader_TotalSum"
        const val TOTAL_SUM_LABEL = "DocumentListHeader_TotalSumLabel"
    }

    object SortBottomSheet {
        const val BOTTOM_SHEET = "SortDocumentComponentContent_BottomSheet"
        const val CANCEL_BUTTON = "SortDocumentComponentContent_CancelButton"
        const val ACCEPT_BUTTON = "SortDocumentComponentContent_AcceptButton"
        const val TYPE_LIST = "SortDocumentComponentContent_TypeList"
        /**
         * The suffix is the enum constant's name, so SUM_DESC gives
         * "SortDocumentComponentContent_TypeOption_SUM_DESC". Renaming a constant in
         * UiDocumentListSorting changes its identifier.
         */
        fun typeOption(type: UiDocumentListSorting) = "SortDocumentComponentContent_TypeOption_${type.name}"
    }

    /**
     * Every card identifier ends with the document id, so all elements of one card share a suffix.
     * Document 42 gives "WriteOffDocumentCard_Card_42". Documents mapped with a missing id get id
     * 0 and therefore share the same identifiers.
     */
    object DocumentCard {
        fun card(documentId: Long) = "WriteOffDocumentCard_Card_${documentId}"

        fun number(documentId: Long) = "WriteOffDocumentCard_Number_${documentId}"

        fun creationDate(documentId: Long) = "WriteOffDocumentCard_CreationDate_${documentId}"

        fun releaseCheckbox(documentId: Long) = "WriteOffDocumentCard_ReleaseCheckbox_${documentId}"

        fun reasonCode(documentId: Long) = "WriteOffDocumentCard_ReasonCode_${documentId}"

        fun reasonName(documentId: Long) = "WriteOffDocumentCard_ReasonName_${documentId}"

        fun documentName(documentId: Long) = "WriteOffDocumentCard_DocumentName_${documentId}"

        fun positionsCount(documentId: Long) = "WriteOffDocumentCard_PositionsCount_${documentId}"

        fun totalSum(documentId: Long) = "WriteOffDocumentCard_TotalSum_${documentId}"
    }
}
