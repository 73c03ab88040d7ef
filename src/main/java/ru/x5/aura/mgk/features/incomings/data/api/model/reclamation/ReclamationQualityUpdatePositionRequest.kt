/*
 * Holds one position's defect data for a reclamation quality update, serialized with
 * kotlinx.serialization; dates are plain strings and only commentary may be null.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName writes positionId as JSON key id and shelfLifeDateTime as expirationDateTime.
 */
@Serializable
data class ReclamationQualityUpdatePositionRequest(
    @SerialName("id")
    val positionId: String,
    val availableQuantity: Double,
    val defectPercent: Double,
    val defectCharacteristic: String,
    val defectCount: Double,
    val supplierName: String,
    val productionDateTime: String,
    @SerialName("expirationDateTime")
    val shelfLifeDateTime: String,
    val commentary: String?,
)
