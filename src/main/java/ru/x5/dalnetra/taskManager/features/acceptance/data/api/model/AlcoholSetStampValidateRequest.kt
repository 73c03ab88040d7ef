/*
 * Serializable request sending a stamp to validate, serialized under key value, with an optional
 * box id.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AlcoholSetStampValidateRequest(
    @SerialName("value") val stamp: String,
    val boxId: Long?
)
