/*
 * Serializable reply with an optional code, message and result, each null when the field is
 * absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class ShareCafeResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: ResultData? = null
)
