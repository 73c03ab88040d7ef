/*
 * Immutable snapshot of one equipment task: deadline and priority, descriptions, assignee, the
 * equipment under extra, and its products and attachments. It carries three separate state fields,
 * state, status and subState, each of its own type.
 */
package ru.x5.mrm.shopEquipmentTask.domain

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskAttachment
import java.time.LocalDateTime
import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.StateType

class EquipmentTask(
    val id: String,
    val name: String,
    val deadline: LocalDateTime,
    val priority: Priority,
    val typeDescription: String?,
    val fullDescription: String,
    val shortDescription: String,
    val state: StateType,
    val department: Int,
    val instruction: String?,
    val photo: String?,
    val status: EquipmentTaskState,
    val assignedTo: AssignedTo,
    val subState: SubStateTask,
    val extra: Equipment,
    val products: List<EquipmentTaskProduct>,
    val attachments: List<EquipmentTaskAttachment>,
)
