/*
 * Kotlinx-serialization model for one weekly cafe traffic record, covering the current and
 * previous week's counts, a percentage change and a colour.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeTrafficDataResponse(

    @SerialName("period")
    val weekInfo: String? = null,

    @SerialName("week_rtl_txn_cnt")
    val currentTraffic: Int? = null,

    @SerialName("prev_week_rtl_txn_cnt")
    val lastWeekTraffic: Int? = null,

    @SerialName("week_rtl_txn_dynamic_pct")
    val trafficPct: Double? = null,

    @SerialName("main_color")
    val color: String? = null
)
