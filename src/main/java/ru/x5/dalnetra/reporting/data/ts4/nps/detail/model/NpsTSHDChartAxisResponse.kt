/*
 * Serializable chart axis, with every field defaulting to null so absent keys still decode.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDChartAxisResponse(
    val type: String? = null,
    val data: List<String?>? = null,
    val min: Float? = null,
    val max: Float? = null
)
