/*
 * Models a JSON payload with one month's metric block and an update timestamp, decoded by
 * kotlinx.serialization into nullable fields.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetPrevious

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * Every property defaults to null, so an absent key decodes to null instead of failing; updateDate
 * is read by its own custom serializer.
 */
@Serializable
data class EbitdarPreviousMonthTS5Response(
    @SerialName("prev_month")
    val prevMonth: CurrentMonth? = null,
    @SerialName("update_date")
    @Serializable(with = LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class)
    val updateDate: LocalDateTime? = null,
) {
    /**
     * Holds the object under "prev_month"; percentage and absolute values come in separate keys,
     * and each can be null on its own.
     */
    @Serializable
    data class CurrentMonth(
        @SerialName("month_name")
        val monthName: String? = null,
        @SerialName("fct_values_pct")
        val forecastPct: Double? = null,
        @SerialName("fct_values")
        val forecast: Double? = null,
        @SerialName("plan_values_pct")
        val planValuesPct: Double? = null,
        @SerialName("plan_values")
        val planValues: Double? = null,
    )
}
