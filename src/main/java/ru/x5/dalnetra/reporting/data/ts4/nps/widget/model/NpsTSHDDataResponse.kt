/*
 * Holds one record of a widget data response decoded with kotlinx.serialization. Each JSON key
 * maps to a property through its serial name, and every property is nullable with a null default,
 * so a key absent from the payload decodes to null instead of failing.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * The colour keys are spelled with a double underscore, so the serial names must keep it to match
 * the payload. The updated_at value goes through InstantAsLocalDateTimeSerializer rather than the
 * default LocalDateTime serializer.
 */
@Serializable
data class NpsTSHDDataResponse(
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
    @SerialName("first_day_of_month_dt")
    val firstDayOfMonthDt: String? = null,
    @SerialName("metric_amt")
    val metricAmt: Double? = null,
    @SerialName("metric_delta_amt")
    val metricDeltaAmt: Double? = null,
    @SerialName("min_value")
    val minValue: Double? = null,
    @SerialName("max_value")
    val maxValue: Double? = null,
    @SerialName("mood")
    val mood: String? = null,
    @SerialName("primary_text")
    val primaryText: String? = null,
    @SerialName("primary__color")
    val primaryColor: String? = null,
    @SerialName("calculate_arrow_direction")
    val calculateArrowDirection: String? = null,
    @SerialName("secondary__color")
    val secondaryColor: String? = null,
    @SerialName("secondary_text")
    val secondaryText: String? = null,
    @SerialName("period")
    val period: String? = null,
    @SerialName("updated_at_fmt")
    val updatedAtFmt: String? = null,
    @SerialName("month")
    val month: String? = null,
    @SerialName("secondary_summary_text")
    val secondarySummaryText: String? = null,
)
