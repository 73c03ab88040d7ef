/*
 * Holds one widget reading decoded from JSON with kotlinx.serialization: fact and plan figures,
 * their percentage and delta, a period label, colors and display text, a week start date and an
 * update time.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.widget.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer
import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializer

/**
 * Property names differ from the JSON keys, so each SerialName decides which key fills it, e.g.
 * fact_plan_pct fills retHhPrc and fact_plan_delta fills deltaPrevWeekPrc. Every property is
 * nullable with a null default, so a key missing from the payload decodes to null instead of
 * failing. The two date fields are decoded only through their named serializers.
 */
@Serializable
data class PerformanceDataResponse(
    @SerialName("fact_plan_pct")
    val retHhPrc: Double? = null,
    @SerialName("ret_hh_fact")
    val retHhFact: Double? = null,
    @SerialName("ret_hh_plan")
    val retHhPlan: Double? = null,
    @SerialName("fact_plan_delta")
    val deltaPrevWeekPrc: Double? = null,
    @SerialName("period")
    val numberWeek: String? = null,
    @SerialName("fact_ret")
    val factRet: Double? = null,
    @SerialName("hh_fact")
    val hhFact: Double? = null,
    @SerialName("primary_color")
    val primaryColor: String? = null,
    @SerialName("text_2x1__color")
    val deltaColor: String? = null,
    @SerialName("text_2x1")
    val factPlanDeltaFormat: String? = null,
    @SerialName("first_day_of_week")
    @Serializable(with = LocalDateOptionalSerializer::class)
    val firstDayOfWeek: LocalDate? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null
)
