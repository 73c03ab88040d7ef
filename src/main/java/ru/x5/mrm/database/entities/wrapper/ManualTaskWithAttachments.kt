/*
 * Loads a manual task with its attachments, its items (each with its category), the assigned
 * employee, the creator and the department, each through its own query keyed on a task column.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ManualTaskEntity

/**
 * The department is matched by branchCode to storeId, not by an id. Employee and department must
 * exist, while creator is null when identifierId finds no employee.
 */
class ManualTaskWithAttachments (
    @Embedded
    val manualTaskEntity: ManualTaskEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "targetTaskId",
        entity = AttachmentEntity::class
    )
    val attachments: List<AttachmentEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "taskId"
    )
    val items: List<ManualTaskItemWithCategory>,
    @Relation(
        parentColumn = "employeeId",
        entityColumn = "id"
    )
    val employee: EmployeeEntity,
    @Relation(
        parentColumn = "identifierId",
        entityColumn = "id"
    )
    val creator: EmployeeEntity?,
    @Relation(
        parentColumn = "branchCode",
        entityColumn = "storeId"
    )
    val departmentEntity: DepartmentEntity
)
