/*
 * Serializable payload with a stamp number, product PLU and a box id that may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto

import kotlinx.serialization.Serializable

@Serializable
data class AlcoholPackageStampRequest(
    val number: String,
    val boxId: Int?,
    val productPlu: String
)
