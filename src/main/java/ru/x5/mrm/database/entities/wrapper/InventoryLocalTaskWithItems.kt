package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.InventoryLocalTaskEntity

/**
 * Each relation runs as its own query keyed on a task column, and items is empty when nothing
 * matches. Only creator may be null. assignedTo and departmentEntity must have rows, and the
 * department is matched by branchCode to storeId.
 */
class InventoryLocalTaskWithItems(
    @Embedded
    val entity: InventoryLocalTaskEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "inventoryTaskId"
    )
    val items: List<InventoryLocalTaskItemWithCategory>,
    @Relation(
        parentColumn = "identifierId",
        entityColumn = "id"
    )
    val creator: EmployeeEntity?,
    @Relation(
        parentColumn = "assignedToId",
        entityColumn = "id"
    )
    val assignedTo: EmployeeEntity,
    @Relation(
        parentColumn = "branchCode",
        entityColumn = "storeId"
    )
    val departmentEntity: DepartmentEntity
)
