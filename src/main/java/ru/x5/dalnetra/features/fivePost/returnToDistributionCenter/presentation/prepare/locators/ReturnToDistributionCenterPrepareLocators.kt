/*
 * Holds fixed string tags for the return-to-distribution-center prepare screen and builds per-item
 * tags. Every tag starts with the same screen prefix. Item tags append a filter id or a parcel
 * barcode to a per-kind prefix.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.locators

/**
 * Локаторы экрана подготовки возврата / Return to distribution center prepare screen Locators
 */
object ReturnToDistributionCenterPrepareLocators {
    const val SCREEN = "ReturnToDistributionCenterPrepare_Screen"
    const val SCAN_BUTTON = "ReturnToDistributionCenterPrepare_ScanButton"
    const val BACK_BUTTON = "ReturnToDistributionCenterPrepare_BackButton"

    const val BAG_PLACEHOLDER = "ReturnToDistributionCenterPrepare_BagPlaceholder"
    const val OPENED_BAG = "ReturnToDistributionCenterPrepare_OpenedBag"
    const val BANNER = "ReturnToDistributionCenterPrepare_Banner"
    const val PARCELS_LIST = "ReturnToDistributionCenterPrepare_ParcelsList"

    object FilterChip {
        /**
         * For example, id "Postamat" gives "ReturnToDistributionCenterPrepare_Filter_Postamat".
         */
        fun chip(id: String) = "ReturnToDistributionCenterPrepare_Filter_$id"
    }

    object ParcelItem {
        /**
         * Card and not-found button use different prefixes, so one barcode yields two distinct
         * tags.
         */
        fun card(barcode: String) = "ReturnToDistributionCenterPrepare_Parcel_$barcode"
        fun notFoundButton(barcode: String) = "ReturnToDistributionCenterPrepare_ParcelNotFound_$barcode"
    }
}
