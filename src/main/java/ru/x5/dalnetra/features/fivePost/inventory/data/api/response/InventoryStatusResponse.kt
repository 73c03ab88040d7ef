/*
 * Decodes a status reply with a required scan id; isRedirectionPossible becomes null when its key
 * is absent or null.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InventoryStatusResponse(
    @SerialName("scanId")
    val scanId: String,
    @SerialName("isRedirectionPossible")
    val isRedirectionPossible: Boolean? = null
)
