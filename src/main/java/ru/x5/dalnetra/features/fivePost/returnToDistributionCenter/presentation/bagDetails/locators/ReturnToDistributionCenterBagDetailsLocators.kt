/*
 * Holds fixed string identifiers for the bag details screen and its parts. Each one joins a shared
 * screen prefix to an element suffix, and a nested builder makes one identifier per printer from
 * its name.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.locators

object ReturnToDistributionCenterBagDetailsLocators {
    const val SCREEN = "ReturnToDistributionCenterBagDetails_Screen"
    const val BACK_BUTTON = "ReturnToDistributionCenterBagDetails_BackButton"
    const val PRINT_BUTTON = "ReturnToDistributionCenterBagDetails_PrintButton"
    const val PARCELS_ROW = "ReturnToDistributionCenterBagDetails_ParcelsRow"
    const val COPIES_MINUS = "ReturnToDistributionCenterBagDetails_CopiesMinus"
    const val COPIES_PLUS = "ReturnToDistributionCenterBagDetails_CopiesPlus"
    const val SEAL_NUMBER_FIELD = "ReturnToDistributionCenterBagDetails_SealNumberField"
    const val CAR_NUMBER_FIELD = "ReturnToDistributionCenterBagDetails_CarNumberField"
    const val SEAL_BUTTON = "ReturnToDistributionCenterBagDetails_SealButton"
    const val SCAN_BUTTON = "ReturnToDistributionCenterBagDetails_ScanButton"
    const val OPEN_BUTTON = "ReturnToDistributionCenterBagDetails_OpenButton"
    const val WITHDRAW_BUTTON = "ReturnToDistributionCenterBagDetails_WithdrawButton"
    const val PRINT_ACT_SCREEN = "ReturnToDistributionCenterBagDetails_PrintActScreen"
    const val ENTER_SEAL_DIALOG = "ReturnToDistributionCenterBagDetails_EnterSealDialog"

    object PrinterItem {
        /**
         * The name is appended as is, so two printers with equal names get the same identifier.
         */
        fun row(name: String): String = "ReturnToDistributionCenterBagDetails_Printer_$name"
    }
}
