/*
 * Holds fixed string tags for elements of the receive-bags screen, so other code can find each
 * element by a stable name.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.locators

object ReceiveBagsLocators {
    const val SCREEN = "ReceiveBagsScreenContent_Screen"
    const val BACK_BUTTON = "ReceiveBagsScreenContent_BackButton"
    const val SCAN_BUTTON = "ReceiveBagsScreenContent_ScanButton"
    const val LIST = "ReceiveBagsScreenContent_List"
    const val EMPTY_STATE = "ReceiveBagsScreenContent_EmptyState"

    object BagItem {
        /**
         * Appends the barcode so each bag row gets its own tag. For barcode 123 this gives
         * BagWaitingReceiptItem_Card_123, and two equal barcodes would share one tag.
         */
        fun card(barcode: String) = "BagWaitingReceiptItem_Card_$barcode"
        fun notFoundButton(barcode: String) = "BagWaitingReceiptItem_NotFoundButton_$barcode"
    }
}
