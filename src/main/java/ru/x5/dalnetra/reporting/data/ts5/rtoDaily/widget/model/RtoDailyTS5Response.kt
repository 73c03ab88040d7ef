/*
 * Describes the JSON payload for the daily turnover widget and maps its snake_case keys onto
 * Kotlin properties through kotlinx.serialization. Every property is nullable and defaults to
 * null, so a missing key decodes to null instead of failing.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * update_time is read by its own optional LocalDateTime serializer rather than the default one,
 * while the other fields decode as plain doubles.
 */
@Serializable
data class RtoDailyTS5Response(
    @SerialName("turnover_vat_rub_amt") val salesToday: Double? = null,
    @SerialName("turnover_motivation_plan_rub_amt") val plan: Double? = null,
    @SerialName("remain_pct") val remainPct: Double? = null,
    @SerialName("remain_amt") val remainRub: Double? = null,
    @SerialName("turnover_pct") val turnoverPct: Double? = null,
    @SerialName("update_time")
    @Serializable(LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class)
    val updatedAt: LocalDateTime? = null,
)
