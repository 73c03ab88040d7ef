/*
 * Holds fixed string tags for elements of the status screen, its shelf picker and its
 * barcode-printing part. Each tag is prefixed with the owning screen's name, so the outer
 * PRINT_BUTTON and PrintBarcode.PRINT_BUTTON stay distinct. List rows get a tag built at runtime
 * from their key.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.locators

object StatusLocators {

    const val SCREEN = "StatusScreenContent_Screen"
    const val BACK_BUTTON = "StatusScreenContent_BackButton"

    const val OBTAIN_BUTTON = "StatusScreenContent_ObtainButton"

    const val SCAN_BUTTON = "StatusScreenContent_ScanButton"

    const val CHANGE_SHELF_BUTTON = "StatusScreenContent_ChangeShelfButton"

    const val PRINT_BUTTON = "StatusScreenContent_PrintButton"


    object ShelfPicker {
        /**
         * Appends shelfId unchanged, so "A3" gives "StatusShelfPicker_ShelfRow_A3", and two rows
         * with the same id share one tag.
         */
        fun shelfRow(shelfId: String): String =
            "StatusShelfPicker_ShelfRow_$shelfId"
    }

    object PrintBarcode {
        const val CLOSE_BUTTON = "PrintBarcodeContent_CloseButton"

        const val PRINT_BUTTON = "PrintBarcodeContent_PrintButton"

        const val SCREEN = "PrintBarcodeContent_Screen"

        fun printerRow(printerName: String): String =
            "PrintBarcodeContent_PrinterRow_$printerName"
    }
}
