/*
 * Holds one record decoded by kotlinx.serialization, mapping snake_case keys onto nullable text,
 * amount and percentage properties, with updated_at read through InstantAsLocalDateTimeSerializer
 * into a LocalDateTime.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * No property has a default value, so under default kotlinx.serialization settings every key must
 * be present in the input, though any value may be null.
 */
@Serializable
data class RtoDailyClusterData(
    @SerialName("main_color")
    val mainColor: String?,
    @SerialName("primary_text")
    val primaryText: String?,
    @SerialName("description__text_1x1")
    val description1: String?,
    @SerialName("description__text_2x1")
    val description2: String?,
    @SerialName("turnover_vat_rub_amt")
    val turnoverVatRubAmt: Double?,
    @SerialName("turnover_motivation_plan_rub_amt")
    val turnoverMotivationPlanRubAmt: Double?,
    @SerialName("turnover_pct")
    val turnoverPct: Double?,
    @SerialName("remain_amt")
    val remainAmt: Double?,
    @SerialName("remain_pct")
    val remainPct: Double?,
    @SerialName("updated_at")
    @Serializable(InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime?
)
