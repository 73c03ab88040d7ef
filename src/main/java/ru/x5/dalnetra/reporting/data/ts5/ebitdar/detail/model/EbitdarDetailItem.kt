/*
 * Decodes one node of a tree, with fact and plan values, where child nests further items of the
 * same shape and every field defaults to null when its key is missing.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EbitdarDetailItem(
    val pnl: String? = null,
    val fact: Double? = null,

    @SerialName("fact_revenue_pct")
    val factRevenuePct: Double? = null,
    val plan: Double? = null,

    @SerialName("plan_revenue_pct")
    val planRevenuePct: Double? = null,
    val child: List<EbitdarDetailItem>? = null
)
