package ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment

/**
 * Описание комментария
 *
 * @param id идентификатор комментария
 * @param employeeUserName сотрудник, который оставил комментарий
 * @param employeePhotoUrl ссылка на фотографию сотрудника, который оставил комментарий
 * @param employeeName ФИО сотрудника, который оставил комментарий
 * @param employeePosition должность сотрудника, который оставил комментарий
 * @param date дата и время написания комментария
 * @param text текст
 * @param photos ссылка на фотографии, относящиеся к комментарию
 * @param attachments вложения
 * @param isEditable флаг изменяемости коммента
 */
@Deprecated("")
data class Comment(
    val id: String,
    val employeeUserName: String,
    val employeePhotoUrl: String? = null,
    val employeeName: String,
    val employeeFirstName: String?,
    val employeeLastName: String?,
    val employeePosition: String?,
    val date: LocalDateTime,
    val text: String,
    val photos: List<String>,
    val attachments: List<Attachment>,
    val isEditable: Boolean,
)
