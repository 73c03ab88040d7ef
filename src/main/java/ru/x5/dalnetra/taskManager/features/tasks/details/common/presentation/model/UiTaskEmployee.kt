/*
 * Holds an employee's numeric id, username, optional photo URL and name parts, with an optional
 * middle name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model

@Deprecated("")
data class UiTaskEmployee(
    val id: Int,
    val username: String,
    val photoUrl: String?,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
)
