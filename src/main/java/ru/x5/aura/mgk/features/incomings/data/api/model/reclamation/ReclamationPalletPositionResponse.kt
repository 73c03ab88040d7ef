/*
 * Describes one reclamation pallet position as decoded from JSON by kotlinx.serialization,
 * including its nested list of boxes.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties take their values from differently named JSON keys through SerialName. No
 * property has a default, so under default Json settings a payload missing any key fails to
 * decode, while nullable properties also accept an explicit null.
 */
@Serializable
data class ReclamationPalletPositionResponse(
    val id: String,
    val article: String,
    @SerialName("itemName") val name: String?,
    @SerialName("unitOfMeasureCode") val unitOfMeasurement: String,
    val incomingQuantity: Double?,
    val productionDateTime: String?,
    val status: String?,
    val countedQuantity: Double?,
    @SerialName("expirationDateTime") val shelfLifeDateTime: String?,
    val boxes: List<ReclamationPalletBoxResponse>?,
    val positionInfoChangeDateTime: String,
    val sizeOfAlcoholSet: Int?,
    val rejectionReason: String?,
    val commentary: String?,
    val availableQuantity: Double?,
    val defectPercent: Double?,
    val defectCharacteristic: String?,
    val defectCount: Double?,
    val supplierName: String?,
    val affordances: List<String>?,
    val commentRejectionReason: String?,
)
