/*
 * Serializable record of one alcohol package box: check status, required and scanned stamp counts,
 * item quantity and optional counted quantity.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage

import kotlinx.serialization.Serializable

@Serializable
data class AlcoholPackageBoxDetails(
    val id: Int?,
    val number: String?,
    val checkStatus: AlcoholPackageCheckStatus,
    val requiredStamps: Int,
    val scannedStamps: Int,
    val itemsQuantity: Int,
    val countedQuantity: Float?,
)
