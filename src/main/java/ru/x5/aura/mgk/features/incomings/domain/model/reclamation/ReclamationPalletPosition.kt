/*
 * Holds one position on a reclamation pallet as a serializable value, with its quantities, dates,
 * boxes and defect details. Permission flags are derived once in the constructor from the status
 * and the affordance list, and a copy with manual editing as its only affordance can be made.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class ReclamationPalletPosition(
    val id: String,
    val article: String,
    val name: String?,
    val uomCode: UomCode,
    val incomingQuantity: Double?,
    val productionDateTime: LocalDateTime?,
    val status: ReclamationPositionStatus?,
    val countedQuantity: Double?,
    val shelfLifeDateTime: LocalDateTime?,
    val boxes: List<ReclamationPalletBox>,
    val positionInfoChangeDateTime: LocalDateTime,
    val affordances: List<ReclamationPalletPositionAffordances>?,
    val sizeOfAlcoholSet: Int?,
    val rejectionReason: String?,
    val commentary: String?,
    val availableQuantity: Double?,
    val defectPercent: Double?,
    val defectCharacteristic: String?,
    val defectCount: Double?,
    val supplierName: String?,
    val commentRejectionReason: String?
) {
    // Derived flags; serialized only when they differ from the computed defaults
    val isRejected: Boolean = (status == ReclamationPositionStatus.DEL)
    /**
     * True only for the DEL or APPR status, so a null or any other status hides it.
     */
    val canDisplayStatus: Boolean = status != null &&
            status in listOf(ReclamationPositionStatus.DEL, ReclamationPositionStatus.APPR)
    val isManualEditable: Boolean =
        Affordances.has(affordances, ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE)
    /**
     * Manual editing wins: an affordance list holding both POSITION_MANUALLY_EDITABLE and
     * CAN_ADD_ALCOHOL_STAMP yields false.
     */
    val canAddAlcoholStamp: Boolean = !isManualEditable &&
            Affordances.has(affordances, ReclamationPalletPositionAffordances.CAN_ADD_ALCOHOL_STAMP)
    /**
     * The same manual-editing override as the alcohol flag.
     */
    val canAddTobaccoStamp: Boolean = !isManualEditable &&
            Affordances.has(affordances, ReclamationPalletPositionAffordances.CAN_ADD_TOBACCO_STAMP)
    val canDeletePosition: Boolean =
        Affordances.has(affordances, ReclamationPalletPositionAffordances.POSITION_DELETABLE)
    val canRemoveTobaccoStamp: Boolean =
        Affordances.has(affordances, ReclamationPalletPositionAffordances.CAN_REMOVE_TOBACCO_STAMP)
    /**
     * True if the position can be deleted or a tobacco stamp can be removed.
     */
    val hasDeletingOptions: Boolean =  canDeletePosition || canRemoveTobaccoStamp

    /**
     * copy reruns the body initializers, so the result is manually editable, while the stamp,
     * deletion and deleting-options flags become false.
     */
    fun withSingleUpdateAffordance(): ReclamationPalletPosition =
        copy(affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE))
}
