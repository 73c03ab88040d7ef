/*
 * Decodes a JSON pair of a manual reason and its localized form; both keys are required and
 * neither may be null.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InventoryManualReasonResponse(
    @SerialName("manualReason")
    val manualReason: String,
    @SerialName("localizedManualReason")
    val localizedManualReason: String
)
