/*
 * Serializable reply to a tobacco stamp submission, holding an optional message and an optional
 * flag on whether editing should follow a single scan.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReclamationTobaccoCisResponse(
    val message: String?,
    @SerialName("editAfterSingleScan")
    val isNeedEditAfterSingleScan: Boolean?,
)
