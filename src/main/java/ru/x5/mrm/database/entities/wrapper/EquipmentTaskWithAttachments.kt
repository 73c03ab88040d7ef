/*
 * Collects an equipment task with its items, attachments, employee and category, all passed in by
 * the builder.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EquipmentTaskEntity
import ru.x5.mrm.database.entities.EquipmentTaskItemEntity

/**
 * Unlike the lists, the employee and the category are non-null, so a task cannot be wrapped
 * without both.
 */
class EquipmentTaskWithAttachments(
    val equipmentTaskEntity: EquipmentTaskEntity,
    val items: List<EquipmentTaskItemEntity>,
    val attachments: List<AttachmentEntity>,
    val employee: EmployeeEntity,
    val dtoCategory: CategoryEntity
)
