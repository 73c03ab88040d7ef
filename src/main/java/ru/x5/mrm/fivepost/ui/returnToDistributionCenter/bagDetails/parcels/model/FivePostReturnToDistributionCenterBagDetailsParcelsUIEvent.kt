/*
 * Defines the closed set of user actions the bag-parcels screen sends to its view model; the
 * objects carry no data, while the data classes carry a scanned barcode or the parcel acted on and
 * compare by value.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent {

    internal data object BackButtonPressed : FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent()

    internal data object ScanButtonPressed : FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent()

    internal data class BarcodeScanned(
        val barcode: UiBarcode
    ) : FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent()

    internal data class OnDeleteButtonPressed(
        val parcel: ReturnToDistributionBag.Parcel
    ) : FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent()


    /**
     * Carries the same parcel type as OnDeleteButtonPressed; in the preview view model this event
     * falls into the empty else branch.
     */
    internal data class UserConfirmedDeleteParcel(
        val parcel: ReturnToDistributionBag.Parcel
    ) : FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent()

    /**
     * isInTheStore holds the user's yes or no answer for the given scanned barcode.
     */
    internal data class UserAnsweredParcelIsInTheStore(
        val barcode: UiBarcode,
        val isInTheStore: Boolean
    ) : FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent()
}
