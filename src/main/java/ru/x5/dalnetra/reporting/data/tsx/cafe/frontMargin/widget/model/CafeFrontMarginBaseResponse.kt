/*
 * Serializable model holding an optional color and a has_detail flag, each null when its JSON key
 * is missing.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeFrontMarginBaseResponse(
    val color: String? = null,
    @SerialName("has_detail") val hasDetail: Boolean? = null,
)
