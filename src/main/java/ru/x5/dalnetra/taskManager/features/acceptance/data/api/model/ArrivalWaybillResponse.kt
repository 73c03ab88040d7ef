/*
 * Deserializes an arrival waybill whose number may be null; the JSON key blockedByEgais fills
 * isBlocked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ArrivalWaybillResponse(
    val number: String?,
    @SerialName("blockedByEgais") val isBlocked: Boolean,
)
