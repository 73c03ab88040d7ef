package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the NPS detail table; every field defaults to null.
 */
@Serializable
data class NpsTSHDDetailDataResponse(
    @SerialName("first_day_of_month_dt") val firstDayOfMonthDt: String? = null,
    @SerialName("quest_nm") val questNm: String? = null,
    @SerialName("metric_amt") val metricAmt: Double? = null,
    @SerialName("metric_delta_amt") val metricDeltaAmt: Double? = null,
    @SerialName("metric_delta_color") val metricDeltaColor: String? = null,
    @SerialName("metric_delta_icon") val metricDeltaIcon: String? = null,
)
