/*
 * Builds a full task view from one task row by following several columns of that row into other
 * tables.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.COTaskEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity

/**
 * Attachments and items are matched on the task id, and each item nests its category and comments,
 * which nest their attachments. The employee table is reached twice: once through employee_id and
 * once through creator. Only the creator may come back null. The department is matched by its
 * department_id.
 */
class CoTaskWithAttachments(
    @Embedded
    val coTaskEntity: COTaskEntity,
    @Relation(parentColumn = "id", entityColumn = "parent_id")
    val attachments: List<AttachmentEntity>,
    @Relation(parentColumn = "id", entityColumn = "task_id", entity = COTaskItemEntity::class)
    val items: List<CoTaskItemWithCategoryAndComments>,
    @Relation(parentColumn = "employee_id", entityColumn = "employee_id")
    val employee: EmployeeEntity,
    @Relation(parentColumn = "creator", entityColumn = "employee_id")
    val creator: EmployeeEntity?,
    @Relation(parentColumn = "department", entityColumn = "department_id")
    val departmentEntity: DepartmentEntity
)
