/*
 * Sealed set of user and screen events for the same prepare step, so a `when` over them can cover
 * every case. Objects stand for actions with no data; data classes carry the bag, parcel or
 * scanned barcode involved.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.domain.ReturnToDistributionParcel
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostReturnToDistributionCenterPrepareUIEvent {
    internal data object BackButtonPressed : FivePostReturnToDistributionCenterPrepareUIEvent()
    internal data object ScanButtonPressed : FivePostReturnToDistributionCenterPrepareUIEvent()
    internal data class OnBagPressed(val bag: ReturnToDistributionBag) : FivePostReturnToDistributionCenterPrepareUIEvent()
    internal data class BarcodeScanned(val barcode: UiBarcode) : FivePostReturnToDistributionCenterPrepareUIEvent()
    /**
     * Keeps the scanned barcode together with the yes/no answer, so each answer stays tied to the
     * barcode it concerns.
     */
    internal data class UserAnsweredParcelIsInTheStore(val barcode: UiBarcode, val isInTheStore: Boolean) :
        FivePostReturnToDistributionCenterPrepareUIEvent()

    internal data class UserConfirmedParcelNotFound(val parcel: ReturnToDistributionParcel) : FivePostReturnToDistributionCenterPrepareUIEvent()
    internal data object BagHighlighted : FivePostReturnToDistributionCenterPrepareUIEvent()
    internal data object UpdateData : FivePostReturnToDistributionCenterPrepareUIEvent()
    /**
     * Carries the same parcel type as UserConfirmedParcelNotFound, so the parcel can be passed
     * from one event to the other.
     */
    internal data class OnParcelNotFoundButtonPressed(val parcel: ReturnToDistributionParcel) :
        FivePostReturnToDistributionCenterPrepareUIEvent()
}
