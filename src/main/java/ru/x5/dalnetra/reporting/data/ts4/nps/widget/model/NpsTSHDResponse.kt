/*
 * Serializable reply envelope with code, message, result and error list; every field defaults to
 * null, so absent JSON keys still decode.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: NpsTSHDResultResponse? = null,
    val errors: List<String>? = null
)
