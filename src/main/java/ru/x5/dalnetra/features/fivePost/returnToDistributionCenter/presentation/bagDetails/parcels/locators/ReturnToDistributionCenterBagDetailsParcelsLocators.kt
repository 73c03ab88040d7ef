/*
 * Holds the test tag strings for the bag parcels screen: fixed tags name single elements, and
 * parcel tags append the parcel barcode so each row and its delete button get their own tag.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.locators

internal object ReturnToDistributionCenterBagDetailsParcelsLocators {
    internal const val BACK_BUTTON = "ReturnToDistributionCenterBagDetailsParcels_BackButton"
    internal const val SCREEN = "ReturnToDistributionCenterBagDetailsParcels_Screen"
    internal const val BANNER = "ReturnToDistributionCenterBagDetailsParcels_Banner"
    internal const val SCAN_BUTTON = "ReturnToDistributionCenterBagDetailsParcels_ScanButton"

    internal object ParcelItem {
        /**
         * For barcode 997456 this yields
         * ReturnToDistributionCenterBagDetailsParcels_Parcel_997456, so two parcels with the same
         * barcode would share one tag.
         */
        fun card(barcode: String) = "ReturnToDistributionCenterBagDetailsParcels_Parcel_$barcode"

        fun deleteButton(barcode: String) =
            "ReturnToDistributionCenterBagDetailsParcels_Delete_$barcode"
    }
}
