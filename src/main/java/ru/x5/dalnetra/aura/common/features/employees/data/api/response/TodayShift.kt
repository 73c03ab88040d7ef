package ru.x5.dalnetra.aura.common.features.employees.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Одна смена из графика сотрудника: плановые дата и время и, если есть, фактические отметки
 * входа и выхода (ISO с часовым поясом).
 */
@Serializable
class TodayShift(
    val date: String,
    @SerialName("time_begin") val begin: String,
    @SerialName("time_end") val end: String,
    @SerialName("actual_time_begin") val actualTimeBegin: String? = null,
    @SerialName("actual_time_end") val actualTimeEnd: String? = null,
)
