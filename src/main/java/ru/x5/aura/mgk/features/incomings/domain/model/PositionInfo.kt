/*
 * Immutable serializable record of one incoming position's alcohol stamp data, whose type decides
 * which list must be present.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionBox

@Serializable
data class PositionInfo(
    val positionId: String,
    val type: ExternalIncomingsPositionInfoType,
    val alcoholSets: List<InspectionsPalletPositionAlcoholSet>? = null,
    val alcoholBoxes: List<InspectionsPalletPositionBox>? = null,
    val isDirty: Boolean = false
) {

    /**
     * Returns a flagged copy; the receiver is unchanged, so callers must keep the result.
     */
    fun makeDirty(): PositionInfo {
        return copy(isDirty = true)
    }

    /**
     * Only a null required list counts as an error; an empty list passes.
     */
    fun isError(): Boolean {
        return when (type) {
            ExternalIncomingsPositionInfoType.NO_STAMP -> false
            ExternalIncomingsPositionInfoType.ALCOHOL_BOX -> alcoholBoxes == null
            ExternalIncomingsPositionInfoType.ALCOHOL_SET -> alcoholSets == null
        }
    }
}
