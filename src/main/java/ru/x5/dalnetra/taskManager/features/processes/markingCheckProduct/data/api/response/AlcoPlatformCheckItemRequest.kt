/*
 * Serializable request body with "barcode" and "article" keys, where article may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlcoPlatformCheckItemRequest(
    @SerialName("barcode")
    val barcode: String,
    @SerialName("article")
    val article: String?,
)
