/*
 * Holds identifier strings for parts of the support-request catalog bottom sheet: constants name
 * single elements, and the two functions build per-row identifiers from an id.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.locators

object SupportRequestsCatalogLocators {
    const val SHEET = "SupportRequestsCatalogBottomSheetContent_Sheet"
    const val BLOCKED_ALERT = "SupportRequestsCatalogBottomSheetContent_BlockedAlert"
    const val SEARCH = "SupportRequestsCatalogBottomSheetContent_Search"
    const val EMPTY_STATE = "SupportRequestsCatalogBottomSheetContent_EmptyState"
    const val LOADING = "SupportRequestsCatalogBottomSheetContent_Loading"
    const val ERROR_STATE = "SupportRequestsCatalogBottomSheetContent_ErrorState"
    const val LIST = "SupportRequestsCatalogBottomSheetContent_List"

    /**
     * The type goes before the id, so item(5, "THEME") gives
     * "SupportRequestsCatalogBottomSheetContent_Item_THEME_5"; the type part keeps rows that share
     * an id apart.
     */
    fun item(id: Int, type: String) = "SupportRequestsCatalogBottomSheetContent_Item_${type}_$id"

    fun breadcrumb(id: Int) = "SupportRequestsCatalogBottomSheetContent_Breadcrumb_$id"

}
