/*
 * Holds a defect's id plus optional quantity, percentage, date, supplier and comment values,
 * serializable through kotlinx.serialization.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data.request

import kotlinx.serialization.Serializable

/**
 * With default Json settings, no property has a default value, so every key must be present when
 * decoding, though all but id accept null.
 */
@Serializable
class DefectUpdateRequest(
    val id: String,
    val availableQuantity: Float?,
    val defectPercent: Float?,
    val defectCharacteristic: String?,
    val defectCount: Float?,
    val supplierName: String?,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val commentary: String?,
    val expirationUnitCount: String?,
    val expirationUnitType: String?
)
