package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Элемент данных для графика НПС в ТСХД
 */
@Serializable
data class NpsTSHDChartDataItemResponse(
    @SerialName("first_day_of_month_dt")
    val firstDayOfMonthDt : String? = null,
    @SerialName("quest_nm")
    val questNm : String? = null,
    @SerialName("metric_amt")
    val metricAmt : Double? = null,
    @SerialName("metric_delta_amt")
    val metricDeltaAmt : Double? = null,
    @SerialName("month_name")
    val monthName : String? = null
)
