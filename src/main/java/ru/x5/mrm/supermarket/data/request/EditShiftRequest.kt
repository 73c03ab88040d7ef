package ru.x5.mrm.supermarket.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.employee.data.TodayShiftRequest

/**
 * Объект для передачи данных при изменении информации о смене сотрудника
 */
@Serializable
class EditShiftRequest(
    @SerialName("in_store") val inStore: Boolean? = null,
    @SerialName("today_shift") val todayShift: TodayShiftRequest? = null,
)
