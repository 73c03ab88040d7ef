/*
 * Constant identifier strings for the cargo-obtaining screen's elements. Per-item identifiers are
 * built by appending a barcode or shelf id to a fixed prefix, so each row gets its own string.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.locators

object ObtainCargoesLocators {
    const val SCREEN = "ObtainCargoesScreenContent_Screen"
    const val LIST = "ObtainCargoesScreenContent_List"
    const val EMPTY_STATE = "ObtainCargoesScreenContent_EmptyState"
    const val SCAN_BUTTON = "ObtainCargoesScreenContent_ScanButton"
    const val BACK_BUTTON = "ObtainCargoesScreenContent_BackButton"

    object CargoItem {
        /**
         * For barcode "123" this returns "CargoItem_Card_123", so two cargoes with the same
         * barcode share one identifier.
         */
        fun card(barcode: String) = "CargoItem_Card_$barcode"
        fun notFoundButton(barcode: String) = "CargoItem_NotFoundButton_$barcode"
    }

    object ShelfPicker {
        fun shelfRow(shelfId: String) = "ShelfPickerContent_ShelfRow_$shelfId"
    }
}
