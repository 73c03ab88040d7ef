/*
 * Defines a serializable holder for one day's row of forecast details, mapping snake_case JSON
 * keys onto nullable Kotlin properties.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RTOForecastDetailsItemApiModel(
    @SerialName("day_dt_formatted") val day: String? = null,
    @SerialName("day_of_week_str") val weekDay: String? = null,
    @SerialName("turnover_plan_rub") val turnoverPlanRub: Float? = null,
    @SerialName("turnover_fact_rub") val turnoverFactRub: Float? = null,
    @SerialName("turnover_plan_pct") val turnoverPlanPct: Float? = null,
    @SerialName("turnover_lfl_pct") val turnoverLflRub: Float? = null,
    @SerialName("traffic_cnt") val trafficCnt: Float? = null,
    @SerialName("traffic_cnt_lfl_pct") val trafficCntLfl: Float? = null,
    @SerialName("average_check_rub") val averageCheckRub: Float? = null,
    @SerialName("average_check_lfl_pct") val averageCheckLflRub: Float? = null
)
