/*
 * Holds one daily cluster RTO widget result decoded with kotlinx.serialization: nullable numbers
 * for today's value, the plan, their difference and percentages, each paired with a
 * ready-formatted string, plus a main color and an update time read through a custom serializer.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every field is nullable but has no default. Under a default Json configuration, decoding
 * therefore accepts an explicit null for any key but fails when a key is absent.
 */
@Serializable
data class RtoDailyClusterResult(
    @SerialName("rto_today") val rtoToday: Double?,
    @SerialName("rto_plan") val rtoPlan: Double?,
    @SerialName("rto_plan_diff") val rtoPlanDiff: Double?,
    @SerialName("rto_plan_diff_pct") val rtoPlanDiffPct: Double?,
    @SerialName("rto_fact_plan_pct") val rtoFactPlanPct: Double?,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime?,
    @SerialName("main_color") val mainColor: String?,
    @SerialName("rto_today_fmt") val rtoTodayFmt: String?,
    @SerialName("rto_plan_fmt") val rtoPlanFmt: String?,
    @SerialName("rto_plan_diff_fmt") val rtoPlanDiffFmt: String?,
    @SerialName("rto_plan_diff_pct_fmt") val rtoPlanDiffPctFmt: String?,
    @SerialName("rto_fact_plan_pct_fmt") val rtoFactPlanPctFmt: String?,
)
