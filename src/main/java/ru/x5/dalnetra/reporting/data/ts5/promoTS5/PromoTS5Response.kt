/*
 * Models a promo summary read through kotlinx.serialization: a percent of RTO and a sales sum,
 * each null when its key is absent, plus an update time.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * updatedAt has no default, so update_date is required; its text is parsed in day-month-year
 * hour-minute form.
 */
@Serializable
data class PromoTS5Response(
    @SerialName("percent_of_rto") val rtoPerc: Double? = null,
    @SerialName("sum_sales") val sumSales: Double? = null,
    @SerialName("update_date") @Serializable(LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class) val updatedAt: LocalDateTime?,
)
