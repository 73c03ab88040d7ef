/*
 * Holds one defect record for a pallet item as a kotlinx-serializable data class, where only the
 * article, pallet number and available quantity are required.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plu property is serialized under the name "article", and the date-time fields are plain
 * strings whose format is not checked here.
 */
@Deprecated("")
@Serializable
data class DefectSaveRequest(
    @SerialName("article")
    val plu: String,
    val palletNumber: String,
    val availableQuantity: Float,
    val defectCount: Float?,
    val defectPercent: Float?,
    val defectCharacteristic: String?,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val supplierName: String?,
    val commentary: String?,
    val expirationUnitCount: Int?,
    val expirationUnitType: String?,
)
