package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/**
 * Исполнитель ICQ-задачи.
 */
data class Executor(
    val id: String,
    val fio: String,
    val login: String?,
    val departmentName: String?,
    val email: String?,
)
