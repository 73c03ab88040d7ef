/*
 * Actions fed to the alcohol package screen's logic: Init supplies the reclamation, pallet and
 * position identifiers, and the rest are clicks or results of scanning, quantity entry and the
 * GkAuth step.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ActAlcoholPackageUIEvent {

    /**
     * boxNumber is nullable, so Init can be sent without a box number.
     */
    class Init(
        val reclamationId: String,
        val palletId: Long,
        val palletNumber: String,
        val positionIdData: ActPositionIdData,
        val boxNumber: String?,
    ) : ActAlcoholPackageUIEvent()

    data object ShortageClick : ActAlcoholPackageUIEvent()

    data object BackClick : ActAlcoholPackageUIEvent()

    data object ConfirmClick : ActAlcoholPackageUIEvent()

    /**
     * barcode defaults to null, so this event can be created without a scanned code.
     */
    class SingleScanEvent(
        val barcode: UiBarcode? = null,
    ) : ActAlcoholPackageUIEvent()

    class PackageQuantityEvent(val quantity: Int) : ActAlcoholPackageUIEvent()


    data object GkAuthSuccess : ActAlcoholPackageUIEvent()


    data object OpenScanClick : ActAlcoholPackageUIEvent()


    data object CompleteClick : ActAlcoholPackageUIEvent()
}
