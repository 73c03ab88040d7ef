package ru.x5.dalnetra.aura.common.features.employees.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Отсутствие сотрудника (отпуск, больничный и т. п.); даты приходят строками ISO.
 */
@Serializable
class Vacation(
    @SerialName("kind_id")
    val typeId: Int,
    @SerialName("kind_label")
    val label: String?,
    @SerialName("date_begin")
    val begin: String,
    @SerialName("date_end")
    val end: String,
    @SerialName("details")
    val details: String?,
)
