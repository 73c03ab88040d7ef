/*
 * Decodes the TS5 monthly losses widget: when the figures were updated, the fact losses in percent
 * and rubles, and the losses limit in percent, held in lossesPlan.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.widget

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * Missing keys decode as null; the update time arrives as day.month.year hours:minutes.
 */
@Serializable
data class LossesMonthTS5Response(
    @SerialName("update_time")
    @Serializable(with = LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class)
    val updateDateTime: LocalDateTime? = null,
    val losses: Losses? = null,
    @SerialName("losses_limit_pct")
    val lossesPlan: Double? = null
) {
    /**
     * The fact figures arrive nested under losses, with the keys percents and rubles; rubles are
     * whole numbers (Int), while percents are Double.
     */
    @Serializable
    data class Losses(
        @SerialName("percents")
        val factLossesPct: Double? = null,
        @SerialName("rubles")
        val factLossesValue: Int? = null
    )
}
