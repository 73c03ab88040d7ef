/*
 * Holds one category row of the detail JSON, decoded by kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so absent keys still decode. period has no
 * SerialName, so its JSON key is "period".
 */
@Serializable
data class PerformanceCategoryResponse(
    @SerialName("fact_ret")
    val retFact: Double? = null,
    @SerialName("hh_fact")
    val hhFact: Double? = null,
    @SerialName("ret_hh_fact")
    val retHhFact: Double? = null,
    @SerialName("ret_hh_plan")
    val retHhPlan: Double? = null,
    @SerialName("fact_plan_pct")
    val retHhPrc: Double? = null,
    val period: String? = null,
    @SerialName("day_dt_fmt")
    val periodDay: String? = null,
)
