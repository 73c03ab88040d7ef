/*
 * Serializable response envelope with a code, message, result payload and error list; each field
 * is null when its key is absent.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class LossesTSHDResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: LossesTSHDResultResponse? = null,
    val errors: List<String>? = null
)
