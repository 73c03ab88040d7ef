/*
 * Serializable request body for updating a reclamation part, carrying a required status string and
 * a nullable flag for forcing removal of rejected positions.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReclamationUpdatingPartRequest(
    val status: String,
    @SerialName("forceReleaseWithDeleteRejectMinPercentPosition")
    val forceRemoveRejectedPositions: Boolean?,
)
