/*
 * Serializable request body that holds only a status string, which must always be supplied.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class PriceCheckItemPatchRequest(
    val status: String
)
