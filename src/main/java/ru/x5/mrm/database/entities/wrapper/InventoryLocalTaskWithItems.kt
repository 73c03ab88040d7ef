package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.InventoryLocalTaskItemEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.InventoryLocalTaskEntity

/**
 * Each relation runs as its own query keyed on a task column, and items is empty when nothing
 * matches. Only creator may be null. assignedTo and departmentEntity must have rows, and the
 * department is matched by department to department_id.
 */
class InventoryLocalTaskWithItems(
    @Embedded
    val entity: InventoryLocalTaskEntity,
    @Relation(
        entity = InventoryLocalTaskItemEntity::class,
        parentColumn = "id",
        entityColumn = "task_id"
    )
    val items: List<InventoryLocalTaskItemWithCategory>,
    @Relation(
        parentColumn = "creator",
        entityColumn = "employee_id"
    )
    val creator: EmployeeEntity?,
    @Relation(
        parentColumn = "assignedTo",
        entityColumn = "employee_id"
    )
    val assignedTo: EmployeeEntity,
    @Relation(
        parentColumn = "department",
        entityColumn = "department_id"
    )
    val departmentEntity: DepartmentEntity
)
