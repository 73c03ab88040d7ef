package ru.x5.dalnetra.aura.common.features.employees.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Новый список отделов сотрудника (идентификаторы отделов).
 */
@Serializable
class UpdateDepartmentsRequest(
    @SerialName("departments")
    val departments: IntArray,
)
