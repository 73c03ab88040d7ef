/*
 * Serializable box update body: a check-finished flag plus an optional item quantity.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto

import kotlinx.serialization.Serializable

@Serializable
data class AlcoholPackageBoxRequest(
    val checkFinished: Boolean,
    val itemsQuantity: Int?
)
