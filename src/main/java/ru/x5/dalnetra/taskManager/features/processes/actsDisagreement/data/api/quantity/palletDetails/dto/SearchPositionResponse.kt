/*
 * One position returned by the search, with server field names mapped to shorter property names;
 * the article must be non-null, and barcode may be left out of the JSON because it defaults to
 * null.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchPositionResponse(
    @SerialName("positionId")
    val id: String?,
    @SerialName("article")
    val plu: String,
    @SerialName("unitOfMeasureCode")
    val unit: String?,
    val barcode: BarcodeResponse? = null
)
