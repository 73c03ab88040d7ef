/*
 * Request naming an item by article and EAN; the rescan flag serializes under the key "rescan".
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarkableItemRequest(
    val article: String,
    val ean: String,
    @SerialName("rescan") val isRescan: Boolean
)
