package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

/**
 * Тело запроса редактирования задачи на списание.
 * Только имя и комментарий.
 */
@Serializable
class WriteOffUpdateRequest(
    val name: String? = null,
    val comment: String? = null
)
