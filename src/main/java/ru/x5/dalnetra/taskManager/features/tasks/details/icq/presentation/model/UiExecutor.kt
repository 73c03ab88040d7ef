/*
 * Holds the fio text, which is required, plus an optional login and department name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

data class UiExecutor(
    val fio: String,
    val login: String?,
    val departmentName: String?
)
