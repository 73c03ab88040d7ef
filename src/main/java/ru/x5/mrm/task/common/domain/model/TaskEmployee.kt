/*
 * Employee record for a task; photoUrl and middleName may be null.
 */
package ru.x5.mrm.task.common.domain.model

data class TaskEmployee(
        val id: Int,
        val username: String,
        val photoUrl: String?,

        val firstName: String,
        val lastName: String,
        val middleName: String?
)
