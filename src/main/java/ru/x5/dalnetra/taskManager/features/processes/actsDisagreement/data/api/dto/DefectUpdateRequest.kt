/*
 * Carries one defect update as a kotlinx.serialization data class; only id and availableQuantity
 * are required, every other field may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.Serializable

/**
 * The empty deprecation message means uses get a warning with no suggested replacement.
 */
@Deprecated("")
@Serializable
data class DefectUpdateRequest(
    val id: String,
    val availableQuantity: Float,
    val defectCount: Float?,
    val defectPercent: Float?,
    val defectCharacteristic: String?,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val supplierName: String?,
    val commentary: String?,
    val expirationUnitCount: String?,
    val expirationUnitType: String?
)
