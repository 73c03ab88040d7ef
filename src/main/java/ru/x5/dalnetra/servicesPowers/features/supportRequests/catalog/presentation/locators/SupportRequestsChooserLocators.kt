/*
 * Identifier strings for the support-request chooser sheet: constants for the sheet, list and
 * exploitation entry, plus catalogItem(id), so catalogItem(3) ends in "_CatalogItem_3".
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.locators

object SupportRequestsChooserLocators {
    const val SHEET = "SupportRequestsChooserBottomSheetContent_Sheet"
    const val EXPLOITATION_ITEM = "SupportRequestsChooserBottomSheetContent_ExploitationItem"
    const val LIST = "SupportRequestsChooserBottomSheetContent_List"

    fun catalogItem(id: Int) = "SupportRequestsChooserBottomSheetContent_CatalogItem_$id"

}
