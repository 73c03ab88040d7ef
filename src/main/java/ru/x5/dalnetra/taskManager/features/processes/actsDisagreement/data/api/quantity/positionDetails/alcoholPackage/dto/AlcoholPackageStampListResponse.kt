/*
 * Serializable response wrapper whose only content is one box response, read from the JSON key
 * boxResponse.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlcoholPackageStampListResponse(
    @SerialName("boxResponse")
    val boxResponse: AlcoholPackageBoxResponse,
)
