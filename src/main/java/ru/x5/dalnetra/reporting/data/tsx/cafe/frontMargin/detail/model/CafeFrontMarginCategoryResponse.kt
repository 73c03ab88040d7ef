/*
 * Serializable category entry; absent fields default to null, and margin_pct maps onto marginPct.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeFrontMarginCategoryResponse(
    val ui4: String? = null,
    @SerialName("margin_pct")
    val marginPct: String? = null,
)
