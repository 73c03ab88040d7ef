/*
 * Assembles a local inventory task with its items, creator, assignee and department. Room fills
 * each relation with its own query, keyed off the task row's columns.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskItemEntity

/**
 * Items declare InventoryLocalTaskItemEntity as their entity because each element is a wrapper, so
 * each item's category is also resolved. Only creator is nullable, so a missing created_by match
 * yields null.
 */
@Deprecated("")
class InventoryLocalTaskWithItems(
    @Embedded val entity: InventoryLocalTaskEntity,

    @Relation(
        entity = InventoryLocalTaskItemEntity::class,
        parentColumn = "task_id",
        entityColumn = "task_id",
    )
    val items: List<InventoryLocalTaskItemWithCategory>,

    @Relation(
        parentColumn = "created_by",
        entityColumn = "id"
    )
    val creator: EmployeeEntity?,

    @Relation(
        parentColumn = "assigned_to",
        entityColumn = "id"
    )
    val assignedTo: EmployeeEntity,

    @Relation(
        parentColumn = "department_id",
        entityColumn = "id"
    )
    val departmentEntity: DepartmentEntity,
)
