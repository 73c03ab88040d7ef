/*
 * Holds the decoded main-indicators response: a nested stats object plus a report date and an
 * update timestamp. Both dates are read from text by custom serializers rather than the library's
 * default date handling.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializerDDMMYYYYWithDots
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * Every property defaults to null, so a payload that omits any key still decodes. The snake_case
 * keys "today_date" and "update_time" map onto the camelCase properties.
 */
@Serializable
data class MainIndicatorsApiModel(
    val stats: StatsApiModel? = null,
    @SerialName("today_date")
    @Serializable(with = LocalDateOptionalSerializerDDMMYYYYWithDots::class)
    val todayDate: LocalDate? = null,
    @SerialName("update_time")
    @Serializable(with = LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class)
    val updateTime: LocalDateTime? = null,
)
