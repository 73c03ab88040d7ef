/*
 * Body of the POST that creates a defect position, serialized with kotlinx.serialization.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * plu is sent under the JSON key article, and every other key matches its property name.
 */
@Serializable
class DefectSaveRequest(
    @SerialName("article") val plu: String,
    val palletNumber: String,
    val availableQuantity: Float?,
    val defectPercent: Float?,
    val defectCharacteristic: String?,
    val defectCount: Float?,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val supplierName: String?,
    val commentary: String?,
    val expirationUnitCount: Int?,
    val expirationUnitType: String?,
)
