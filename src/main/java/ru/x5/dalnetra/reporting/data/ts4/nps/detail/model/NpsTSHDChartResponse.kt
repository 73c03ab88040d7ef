/*
 * Serializable chart response envelope; every field defaults to null, so absent keys still decode.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDChartResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: NpsTSHDChartResultResponse? = null,
    val errors: List<String>? = null
)
