/*
 * Holds fixed string identifiers for elements of the bag-obtaining screens. It also builds
 * per-item identifiers by appending an item's id or barcode to a fixed prefix. Nested objects
 * group the list screen, shelf picker, bag cards and bag details screen.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.locators

internal object ObtainBagsLocators {
    const val SCREEN = "ObtainBagsScreenContent_Screen"
    const val BACK_BUTTON = "ObtainBagsScreenContent_BackButton"
    const val SCAN_BUTTON = "ObtainBagsScreenContent_ScanButton"
    const val EMPTY_STATE = "ObtainBagsScreenContent_EmptyState"
    const val LIST = "ObtainBagsScreenContent_List"

    object ShelfPicker {
        /**
         * The id is appended unchanged, so rows with equal ids share one identifier; shelf "A1"
         * gives "ObtainBagsShelfPicker_ShelfRow_A1".
         */
        fun shelfRow(shelfId: String): String =
            "ObtainBagsShelfPicker_ShelfRow_$shelfId"
    }

    object BagItem {
        fun card(barcode: String): String =
            "BagToObtainItem_Card_$barcode"
    }

    object BagDetails {
        const val SCREEN = "ObtainBagsBagDetailsScreenContent_Screen"
        const val BACK_BUTTON = "ObtainBagsBagDetailsScreenContent_BackButton"
        const val SCAN_BUTTON = "ObtainBagsBagDetailsScreenContent_ScanButton"

        object CargoItem {
            fun card(cargoId: String): String =
                "BagDetailsCargoItem_Card_$cargoId"

            fun notFoundButton(cargoId: String): String =
                "BagDetailsCargoItem_NotFoundButton_$cargoId"
        }
    }
}
