/*
 * Describes one table row as decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * properties. Every property is nullable, so explicit JSON nulls decode without failing.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RtoDailyRow(
    @SerialName("hours_period") val hoursPeriod: String?,
    @SerialName("turnover_vat_rub_amt") val turnoverVatRubAmt: Double?,
    @SerialName("traffic_cnt") val trafficCnt: Int?,
    @SerialName("average_check_rub") val averageCheckRub: Double?,
    @SerialName("turnover_vat_rub_amt_rn") val turnoverVatRubAmtTop: Int?,
    @SerialName("traffic_cnt_rn") val trafficTop: Int?,
    @SerialName("average_check_rub_rn") val averageCheckRubTop: Int?
)
