/*
 * Top-level serializable response; every property defaults to null, so absent JSON keys still
 * decode.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class OnlineSalesResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: OnlineSalesResultResponse? = null
)
