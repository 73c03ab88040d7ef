/*
 * Carries the column totals decoded from snake_case JSON keys; traffic is a whole count, while
 * turnover and average check are fractional.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any total may be null when JSON sends null.
 */
@Serializable
data class TotalsByColumns(
    @SerialName(value = "turnover_vat_rub_amt") val turnoverVatRubAmt: Double?,
    @SerialName(value = "traffic_cnt") val trafficCnt: Int?,
    @SerialName(value = "average_check_rub") val averageCheckRub: Double?,
)
