/*
 * Immutable value object for one equipment task: its timing, priority, descriptions, department,
 * the employees involved, its states, equipment details, and the product lines and photo
 * attachments it carries. As a data class, its equality and copy cover every field, including both
 * lists.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee

/**
 * Only creator, typeDescription, instruction and photo may be null; executor and every other field
 * must always be supplied.
 */
@Deprecated("")
data class EquipmentTask(
    val id: String,
    val name: String,
    val deadline: LocalDateTime,
    val createdAt: LocalDateTime,
    val priority: TaskPriority,
    val typeDescription: String?,
    val fullDescription: String,
    val shortDescription: String,
    val state: TaskState,
    val department: Department,
    val instruction: String?,
    val photo: String?,
    val status: EquipmentTaskState,
    val creator: TaskEmployee?,
    val executor: TaskEmployee,
    val subState: SubStateTask,
    val extra: Equipment,
    val products: List<EquipmentTaskProduct>,
    val attachments: List<EquipmentTaskAttachment>,
)
