/*
 * Holds one employee's profile, department ids, in-store and active flags, and optional today's
 * shift; name and contact fields are nullable.
 */
package ru.x5.una.features.employees.common.domain.model

data class Employee(
    val id: Long,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photo: String?,
    val position: String?,
    val phoneNumber: String?,
    val personNumber: String?,
    val departmentIds: List<Int>,
    val inStore: Boolean,
    val isActive: Boolean,
    val todayShift: TodayShift?
)
