/*
 * Holds one decoded widget payload for a week's store 5P percentage, with its min and max range,
 * display colours and texts, and an update time. Every property is nullable and defaults to null,
 * so any key absent from the JSON decodes as null.
 */
package ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

@Serializable
public data class FivePWidgetDataResponse(
    @SerialName(value = "week_num_fmt") val weekNum: String? = null,
    @SerialName(value = "store_metric_5p_pct") val metricFivePPct: Double? = null,
    @SerialName(value = "min_value") val minValue: Double? = null,
    @SerialName(value = "max_value") val maxValue: Double? = null,
    @SerialName(value = "main_color") val mainColor: String? = null,
    @SerialName(value = "secondary_text") val targetFivePText: String? = null,
    @SerialName(value = "secondary__color") val targetFivePColor: String? = null,
    @SerialName(value = "text_1x1") val dynamicValuePrevWeekPrc: String? = null,
    @SerialName(value = "text_1x1__color") val dynamicValuePrevWeekColor: String? = null,
    @SerialName(value = "updated_at") @Serializable(InstantAsLocalDateTimeSerializer::class) val updatedAt: LocalDateTime? = null,
)
