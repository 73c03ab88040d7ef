/*
 * Provides fixed string identifiers for the parts of the write-off search screen. It builds
 * per-card identifiers by joining a base name, the PLU and the list index with underscores, so the
 * same PLU at different positions still gets distinct identifiers.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.locators

/**
 * Локаторы экрана поиска товара для списания v2. Имена карточек строятся из базы, PLU и индекса.
 */
object WriteOffSearchProductLocators {
    const val SCREEN = "WriteOffSearchProductContent_Screen"
    const val TOP_BAR = "WriteOffSearchProductContent_TopBar"
    const val EMPTY_STATE = "WriteOffSearchProductContent_EmptyState"
    const val SEARCH_FIELD = "WriteOffSearchProductContent_SearchField"
    const val MERCHANDISE_GROUP_BUTTON = "WriteOffSearchProductContent_MerchandiseGroupButton"
    const val PRODUCTS_LIST = "WriteOffSearchProductContent_ProductsList"

    object ProductCard {
        fun card(plu: String, index: Int): String = "WriteOffProductCard_Card".withProduct(plu, index)
        fun photo(plu: String, index: Int): String = "WriteOffProductCard_Photo".withProduct(plu, index)
        fun name(plu: String, index: Int): String = "WriteOffProductCard_Name".withProduct(plu, index)
        fun plu(plu: String, index: Int): String = "WriteOffProductCard_Plu".withProduct(plu, index)
        fun stock(plu: String, index: Int): String = "WriteOffProductCard_Stock".withProduct(plu, index)

        /**
         * For example, card("123", 4) yields WriteOffProductCard_Card_123_4, and photo("123", 4)
         * yields WriteOffProductCard_Photo_123_4.
         */
        private fun String.withProduct(plu: String, index: Int): String = "${this}_${plu}_$index"
    }
}
