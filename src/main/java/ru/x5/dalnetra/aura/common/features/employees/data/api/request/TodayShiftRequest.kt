package ru.x5.dalnetra.aura.common.features.employees.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Границы смены на сегодня, как их ввёл пользователь (строки времени передаются как есть).
 */
@Serializable
class TodayShiftRequest(
    @SerialName("time_begin")
    val shiftBegin: String?,
    @SerialName("time_end")
    val shiftEnd: String?,
)
