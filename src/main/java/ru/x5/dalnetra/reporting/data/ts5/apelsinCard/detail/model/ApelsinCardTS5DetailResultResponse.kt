/*
 * Decodes a response body whose "data" list and each of its entries may be null.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApelsinCardTS5DetailResultResponse(
    @SerialName("data")
    val data: List<ApelsinCardTS5DetailDataResponse?>? = null,
)
