/*
 * Holds the TSHD losses widget's payload as kotlinx.serialization decodes it: the period, a
 * headline text with its color, the update time and, as ready-formatted strings, plan and fact in
 * percent and rubles, both overall and under the wo_ and l_ prefixes, each prefix with its own
 * color.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so a missing key decodes to null instead of failing. Snake_case
 * keys map through SerialName, except period, which keeps its own name. updated_at is read by
 * InstantAsLocalDateTimeSerializer, not the default LocalDateTime serializer.
 */
@Serializable
data class LossesTSHDDataResponse(
    val period: String? = null,
    @SerialName("primary_text") val primaryText: String? = null,
    @SerialName("primary_color") val primaryColor: String? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
    @SerialName("plan_pct_fmt") val planPctFmt: String? = null,
    @SerialName("plan_rub_fmt") val planRubFmt: String? = null,
    @SerialName("fact_pct_fmt") val factPctFmt: String? = null,
    @SerialName("fact_rub_fmt") val factRubFmt: String? = null,
    @SerialName("wo_pct_fmt") val woPctFmt: String? = null,
    @SerialName("wo_plan_pct_fmt") val woPlanPctFmt: String? = null,
    @SerialName("wo_plan_rub_fmt") val woPlanRubFmt: String? = null,
    @SerialName("wo_fact_pct_fmt") val woFactPctFmt: String? = null,
    @SerialName("wo_fact_rub_fmt") val woFactRubFmt: String? = null,
    @SerialName("wo_pct_color") val woPctColor: String? = null,
    @SerialName("l_pct_fmt") val lPctFmt: String? = null,
    @SerialName("l_plan_pct_fmt") val lPlanPctFmt: String? = null,
    @SerialName("l_plan_rub_fmt") val lPlanRubFmt: String? = null,
    @SerialName("l_fact_pct_fmt") val lFactPctFmt: String? = null,
    @SerialName("l_fact_rub_fmt") val lFactRubFmt: String? = null,
    @SerialName("l_pct_color") val lPctColor: String? = null,
)
