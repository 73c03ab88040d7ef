/*
 * Holds the fixed test tags for the write-off document search screen, so the UI and tests address
 * the same elements by one shared string. Screen parts, header parts and document cards form
 * separate groups, and card tags are built per document id.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.locators

object WriteOffDocumentSearchLocators {
    const val SCREEN = "WriteOffDocumentSearchContent_Screen"
    const val TOP_BAR = "WriteOffDocumentSearchContent_TopBar"
    const val DOCUMENTS_LIST = "WriteOffDocumentSearchContent_DocumentsList"
    const val BOTTOM_BAR = "WriteOffDocumentSearchContent_BottomBar"
    const val RELEASE_BUTTON = "WriteOffDocumentSearchContent_ReleaseButton"
    const val RESET_SELECTION_BUTTON = "WriteOffDocumentSearchContent_ResetSelectionButton"
    const val SEARCH_FIELD = "WriteOffDocumentSearchContent_SearchField"
    const val EMPTY_STATE = "WriteOffDocumentSearchContent_EmptyState"

    object Header {
        const val CONTAINER = "DocumentSearchHeader_Container"
        const val TITLE = "DocumentSearchHeader_Title"
        const val REASON_FILTER_BUTTON = "DocumentSearchHeader_ReasonFilterButton"
        const val DOCUMENTS_COUNT = "DocumentSearchHeader_DocumentsCount"
    }

    object DocumentCard {
        /**
         * Appends the id to a common prefix, e.g. id 42 gives
         * WriteOffDocumentSearchContent_DocumentCard_42, so cards with equal ids share one tag.
         */
        fun card(documentId: Long): String = "WriteOffDocumentSearchContent_DocumentCard_$documentId"
    }
}
