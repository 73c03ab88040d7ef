/*
 * Request body with a nullable pallet number and a nullable distribution center name.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys set the JSON field names, so dcName is sent as distribution_center.
 */
@Serializable
class AcceptanceExtraDataRequest(
    @SerialName(value = "pallet_number") val palletNumber: String?,
    @SerialName(value = "distribution_center") val dcName: String?,
)
