/*
 * Serializable response pairing an item id with its status; both fields have no default, so
 * decoding needs them present.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceCheckItemPatchItemResponse(
    val id: String,
    val status: String
)
