/*
 * Carries an employee's id, username, optional photo URL and names, where the middle name may be
 * null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model

@Deprecated("")
data class TaskEmployee(
    val id: Int,
    val username: String,
    val photoUrl: String?,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
)
