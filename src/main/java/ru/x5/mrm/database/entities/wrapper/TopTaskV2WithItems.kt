/*
 * Bundles one TopTaskEntity row with its related rows so that Room can return a task, its items,
 * the assigned employee, an optional creator and the department as a single result.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.TopTaskEntity
import ru.x5.mrm.database.entities.TopTaskItemEntity

/**
 * Items are the TopTaskItemEntity rows whose task_id equals this task's id. Creator is nullable,
 * while employee and department are declared non-null.
 */
class TopTaskV2WithItems(
    @Embedded val topTaskEntity: TopTaskEntity,
    @Relation(
        entity = TopTaskItemEntity::class,
        parentColumn = "id",
        entityColumn = "task_id"
    )
    val items: List<TopTaskItemWithCategory>,
    @Relation(
        parentColumn = "employee_id",
        entityColumn = "employee_id"
    )
    val employee: EmployeeEntity,
    @Relation(
        parentColumn = "creator",
        entityColumn = "employee_id"
    )
    val creator: EmployeeEntity?,
    @Relation(
        parentColumn = "department",
        entityColumn = "department_id"
    )
    val departmentEntity: DepartmentEntity
)
