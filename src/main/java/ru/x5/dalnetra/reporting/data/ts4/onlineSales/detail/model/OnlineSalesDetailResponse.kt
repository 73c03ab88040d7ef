/*
 * Decoded reply envelope whose fields all default to null, so any missing key decodes without
 * failing.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class OnlineSalesDetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: OnlineSalesDetailResultResponse? = null,
    val errors: List<String>? = null
)
