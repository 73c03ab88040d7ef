/*
 * Request body for the position search; the identifiers in `ids` are sent under the JSON key
 * itemIds.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchPositionRequest(
    @SerialName("itemIds")
    val ids: List<String>
)
