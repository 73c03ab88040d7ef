/*
 * Lists the user actions the alcohol position screen reports, from Init with reclamation, pallet
 * and position identifiers to clicks, scans, date edits and GkAuthSuccess.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ActAlcoholPositionUIEvent {
    class Init(
        val reclamationId: String,
        val palletId: Long,
        val palletNumber: String,
        val positionIdData: ActPositionIdData
    ) : ActAlcoholPositionUIEvent()

    data object BackClick : ActAlcoholPositionUIEvent()

    data object OpenPhoto : ActAlcoholPositionUIEvent()

    data object OpenScanClick : ActAlcoholPositionUIEvent()

    data object CompleteClick : ActAlcoholPositionUIEvent()

    /**
     * barcode defaults to null, so the event can be created with no barcode at all.
     */
    class SingleScanEvent(
        val barcode: UiBarcode? = null
    ) : ActAlcoholPositionUIEvent()

    /**
     * date is nullable, so the event can also report that no date is set.
     */
    class OnDateChanged(val date: LocalDateTime?) : ActAlcoholPositionUIEvent()

    data object GkAuthSuccess : ActAlcoholPositionUIEvent()

    /**
     * As a plain class rather than a data class, two events with equal fields still compare as
     * unequal.
     */
    class MultiScanEvent(
        val boxNumber: String?,
        val isBoxVirtual: Boolean,
        val checkStatus: CheckStatus,
    ) : ActAlcoholPositionUIEvent()
}
