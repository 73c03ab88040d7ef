/*
 * Carries a packing list's number, decoded from the JSON key number into packingNumber.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ArrivalPackingListResponse(
    @SerialName("number") val packingNumber: String,
)
