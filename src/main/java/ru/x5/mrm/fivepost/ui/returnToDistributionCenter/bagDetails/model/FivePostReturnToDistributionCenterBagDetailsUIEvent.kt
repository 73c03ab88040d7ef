/*
 * Defines the closed set of events the bag details screen can emit, so any exhaustive when over
 * this type must handle each case. Events without a payload are singleton data objects. Events
 * carrying a barcode, an answer, print settings or typed text are data classes, so two events with
 * equal values compare equal.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model

import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostReturnToDistributionCenterBagDetailsUIEvent {
    data object UpdateData : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object UserNeedToPrintAct : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    /**
     * Pairs the barcode of the parcel in question with the Boolean answer held in isInTheStore.
     */
    data class UserAnsweredParcelIsInTheStore(val barcode: UiBarcode, val isInTheStore: Boolean) : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object UserClickedOnParcelsInBag : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object UserConfirmedWithdrawBag : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object BackButtonPressed : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object UserClickedOnWithdrawButton : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object UserClickedOnSealButton : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object UserClickedOnOpenButton : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object UserConfirmedBagOpening : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object UserClickedOnCancelButtonInEnterSealNumberDialog : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data object ScanButtonPressed : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data class BarcodeScanned(val barcode: UiBarcode) : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    /**
     * Any Int is accepted for copiesCount, including zero or negative values, since this type
     * checks no bounds.
     */
    data class PrintInfoEntered(val copiesCount: Int, val printer: FivePostPrinter) : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    /**
     * Carries a changed car number field value, kept as a separate event from CarNumberEntered.
     */
    data class UserChangedCarNumberValue(val value: String) : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    data class CarNumberEntered(val carNumber: String) : FivePostReturnToDistributionCenterBagDetailsUIEvent()

    /**
     * The seal number is a raw String; nothing here checks that it is non-empty or numeric.
     */
    data class SealNumberEntered(val sealNumber: String) : FivePostReturnToDistributionCenterBagDetailsUIEvent()
}
