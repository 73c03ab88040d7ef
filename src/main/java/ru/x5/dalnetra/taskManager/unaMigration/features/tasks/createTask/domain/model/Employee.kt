/*
 * Immutable employee record that kotlinx.serialization can encode, holding name parts, optional
 * position and photo, departments, today's shift bounds, in-store flag and shift type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType

/**
 * The generated serializer uses kotlinx-datetime's default LocalTime serializer, so each shift
 * bound is a time of day with no date or zone.
 */
@Serializable
data class Employee(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val position: String?,
    val photoUrl: String?,
    val departments: List<Department>,
    val todayShiftBegin: LocalTime?,
    val todayShiftEnd: LocalTime?,
    val inStore: Boolean,
    val shiftType: EmployeeShiftType
)
