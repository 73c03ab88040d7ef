/*
 * Holds an employee for the UI, with an Int id and required first, last and full names.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model

internal data class UiTaskEmployee(
    val id: Int,
    val username: String,
    val photoUrl: String?,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val fullName: String,
)
