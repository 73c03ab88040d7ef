/*
 * Deserializes a pallet, mapping server keys such as incomingId, receivedWeight and entrustedFlag
 * to other property names; id, number, arrivalId, isExcess, minDiffWeight and affordances have no
 * default and are non-null, so they must be present and non-null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PalletResponse(
    val id: Long,
    val number: String,
    val positionsCount: Int?,
    val hasDifference: Boolean?,
    @SerialName("confirmed") val isConfirmed: Boolean?,
    @SerialName("incomingId") val arrivalId: Long,
    val violationTypeName: String?,
    @SerialName("excess") val isExcess: Boolean,
    @SerialName("packingUnitWeight") val registryWeight: Float?,
    @SerialName("receivedWeight") val actualWeight: Float?,
    val minDiffWeight: Float,
    val affordances: List<String>,
    @SerialName("entrustedFlag") val entrusted: Boolean?
) {
    /** Query key of the pallet search by number. */
    object Field {
        const val number = "number"
    }
}
