package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Класс ответа API с информацией об авторе/исполнителе задачи
 *
 * @param id Идентификатор.
 * @param label Имя.
 * @param position Должность.
 * @param photoUrl Ссылка на фото аватара, если он есть.
 */
@Serializable
data class TaskAssigneeResponse(
    @SerialName("id_in_native_system")
    val id: Long,
    val label: String,
    val position: String,
    @SerialName("photo")
    val photoUrl: String?,
)
