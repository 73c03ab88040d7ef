/*
 * Serializable executor record; only id and fio are required, while login, departmentName and
 * email default to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ExecutorDto(
    val id: String,
    val fio: String,
    val login: String? = null,
    val departmentName: String? = null,
    val email: String? = null
)
