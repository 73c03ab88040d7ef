/*
 * Serializable reply that wraps one AlcoholPackageBoxResponse, so the box data sits under the
 * boxResponse key.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto

import kotlinx.serialization.Serializable

@Serializable
data class AlcoholPackageStampResponse(
    val boxResponse: AlcoholPackageBoxResponse
)
