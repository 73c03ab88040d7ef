/*
 * Serializes the id property under the JSON key "barcode".
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BarcodeGeneratorRequest(
    @SerialName("barcode")
    val id: String,
)
