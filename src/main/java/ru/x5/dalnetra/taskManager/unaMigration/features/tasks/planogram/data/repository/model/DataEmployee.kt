/*
 * Models an employee with required login and name fields, optional middle name, photo, position
 * and phone, department ids, schedules and an in-store flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

data class DataEmployee(
    val id: Int,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val photoUrl: String?,
    val position: String?,
    val phone: String?,
    val assignedDepartmentIds: List<Int>,
    val schedules: List<Schedule>,
    val inStore: Boolean
)
