/*
 * Gathers an equipment task with its item rows and attachment rows, plus an employee, an optional
 * creator, a department and a category, into one holder. The employee, department and dtoCategory
 * are non-null, so only the creator may be missing when the holder is built.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity

@Deprecated("")
class EquipmentTaskWithAttachments(
    val equipmentTaskEntity: EquipmentTaskEntity,
    val items: List<EquipmentTaskItemEntity>,
    val attachments: List<AttachmentEntity>,
    val employee: EmployeeEntity,
    val creator: EmployeeEntity?,
    val department: DepartmentEntity,
    val dtoCategory: CategoryEntity,
)
