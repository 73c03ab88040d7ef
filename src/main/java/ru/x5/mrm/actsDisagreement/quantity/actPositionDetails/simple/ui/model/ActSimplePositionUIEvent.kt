/*
 * Sealed set of inputs for the simple position screen. Every subtype is declared here, so a when
 * over them can be exhaustive.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model

import java.time.LocalDate
import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData

sealed class ActSimplePositionUIEvent {

    /**
     * Init is the only subtype that carries the position identifiers, pallet id and number, a
     * nullable netWeight and the isInDoc flag.
     */
    class Init(
        val reclamationId: String,
        val palletId: Long,
        val palletNumber: String,
        val positionIdData: ActPositionIdData,
        val netWeight: Float?,
        val isInDoc: Boolean
    ) : ActSimplePositionUIEvent()

    object BackClick : ActSimplePositionUIEvent()

    object OnCorrectionClicked : ActSimplePositionUIEvent()

    /**
     * Count is nullable, so an absent value stays distinct from zero.
     */
    class OnChangeCount(val count: Float?) : ActSimplePositionUIEvent()

    object OnSumClicked : ActSimplePositionUIEvent()

    object OpenPhoto : ActSimplePositionUIEvent()

    object OnSaveClicked : ActSimplePositionUIEvent()

    class OnExpirationDateChanged(val expirationDate: LocalDateTime?) : ActSimplePositionUIEvent()

    class OnProductionDateChanged(val productionDate: LocalDateTime?) : ActSimplePositionUIEvent()

    object GkAuthSuccess : ActSimplePositionUIEvent()

    /**
     * Unlike OnProductionDateChanged, this result carries a non-null LocalDate with no time part.
     */
    class ProductionDateBottomSheetResult(val productionDate: LocalDate) : ActSimplePositionUIEvent()
}
