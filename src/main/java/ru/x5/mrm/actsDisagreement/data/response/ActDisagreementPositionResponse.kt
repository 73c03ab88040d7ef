/*
 * Holds one position as decoded from a serialized response: item identity, incoming and available
 * quantities, production and expiry values, optional defect details and the pallet it belongs to.
 */
package ru.x5.mrm.actsDisagreement.data.response

import kotlinx.serialization.Serializable

/**
 * None of the properties has a default value, so kotlinx.serialization expects every key in the
 * input, nullable ones included, unless the Json configuration relaxes this.
 */
@Serializable
data class ActDisagreementPositionResponse(
    val id: String,
    val article: String,
    val itemName: String,
    val unitOfMeasureCode: String,
    val incomingQuantity: Float,
    val productionDateTime: String?,
    val expirationDateTime: String,
    val status: String?,
    val availableQuantity: Float,
    val defectPercent: Float?,
    val defectCharacteristic: String?,
    val expirationUnitCount: Int,
    val expirationUnitType: String?,
    val defectCount: Float?,
    val supplierName: String?,
    val palletNumber: String,
    val palletId: Long,
    val commentary: String?
)
