/*
 * Holds the tag strings for the consumables store selector bottom sheet. Each value starts with
 * ConsumablesStoreSelector_ and is matched as an exact string, so renaming a value changes what
 * any lookup by that value finds.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesStoreSelectorTestTags {
    const val BOTTOM_SHEET = "ConsumablesStoreSelector_BottomSheet"
    const val TITLE = "ConsumablesStoreSelector_Title"
    const val SELECTED_STORE = "ConsumablesStoreSelector_SelectedStore"
    const val CLEAR_BUTTON = "ConsumablesStoreSelector_ClearButton"
    const val SEARCH_FIELD = "ConsumablesStoreSelector_SearchField"
    const val STORE_CARD = "ConsumablesStoreSelector_StoreCard"
    const val STORE_NAME = "ConsumablesStoreSelector_StoreName"
    const val STATUS_BADGE = "ConsumablesStoreSelector_StatusBadge"
}
