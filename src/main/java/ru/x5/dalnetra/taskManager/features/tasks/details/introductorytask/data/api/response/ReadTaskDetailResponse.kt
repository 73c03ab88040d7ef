/*
 * Holds a task's detail payload as decoded by kotlinx.serialization, with dates kept as unparsed
 * strings and themes and attachments nested.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, number, title, description or status is missing, since they have no
 * default; any other absent field becomes null, or false for isImportant.
 */
@Monika("Детальная инф по задаче")
@Serializable
data class ReadTaskDetailResponse (
    @Monika("Идентификатор задачи")
    val id: String,

    @Monika("Номер задачи")
    val number: String,

    @Monika("Заголовок задачи")
    val title: String,

    @Monika("Описание задачи")
    val description: String,

    @Monika("Дата публикации")
    val publishedDt: String? = null,

    @Monika("крайний срок")
    val deadlineDt: String? = null,

    @Monika("признак важной задачи")
    val isImportant: Boolean = false,

    @Monika("Список тем")
    val themes: List<ThemeResponse>? = null,

    @Monika("Список вложений")
    val attachments: List<ReadTaskAttachmentResponse>? = null,

    @Monika("Статус сотрудника по задаче")
    val status: String,

    @Monika("Завершена")
    val completedAt: String? = null
)
