/*
 * Serializable request pairing an article with its defect count, which may be fractional.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationQualityAddPositionRequest(
    val article: String,
    val defectCount: Double
)
