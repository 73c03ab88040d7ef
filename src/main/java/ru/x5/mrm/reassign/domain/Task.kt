package ru.x5.mrm.reassign.domain

import java.time.LocalDateTime
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.TaskType

/**
 * Модель задачи, которая отображается на экране с переопределением задачи
 *
 * @property id идентифиактор задачи
 * @property type тип задачи
 * @property name название
 * @property updatedAt дата последнего изменения задачи
 * @property deadline дата дедлайна
 * @property priority приоритет задачи
 * @property shortDescription описание задачи
 * @property departmentId идентификатор отдела, к которому принадлежит задача
 *
 */
data class Task(
    val id: String,
    val type: TaskType,
    val name: String,
    val updatedAt: LocalDateTime,
    val deadline: LocalDateTime,
    val priority: Priority,
    val shortDescription: String,
    val departmentId: Int
)
