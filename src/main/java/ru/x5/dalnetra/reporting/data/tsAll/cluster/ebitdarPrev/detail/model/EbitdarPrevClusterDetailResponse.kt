/*
 * Serializable response envelope in which every field defaults to null, so keys missing from the
 * JSON decode as null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EbitdarPrevClusterDetailResponse(
    val code: Int? = null,
    @SerialName("message") val msg: String? = null,
    val result: EbitdarPrevClusterDetailResult? = null
)
