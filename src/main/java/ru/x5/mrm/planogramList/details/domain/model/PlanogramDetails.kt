package ru.x5.mrm.planogramList.details.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.Attachment

/**
 * Информация о задании
 * @param id внутренний ключ задания
 * @param planogramId ключ планограммы
 * @param name наименование планограммы
 * @param attachments файлы планограммы
 * @param taskUpdatedAt дата последнего обновления записи
 * @param taskCompletedAt дата завершения
 * @param segments список сегментов
 * @param changes информация об изменениях и количестве выкладки
 * @param assignee ответственный
 */
class PlanogramDetails(
    val id: String,
    val planogramId: Int,
    val name: String,
    val attachments: List<Attachment>,
    val taskUpdatedAt: LocalDateTime?,
    val taskCompletedAt: LocalDateTime?,
    val segments: List<PlanogramSegment>,
    val changes: PlanogramChanges,
    val assignee: PlanogramAssignee,
)
