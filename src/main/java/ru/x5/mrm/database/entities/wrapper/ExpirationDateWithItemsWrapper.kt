package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ExpirationDateEntity
import ru.x5.mrm.database.entities.ExpirationDateItemEntity

/**
 * Items are matched on task_id, and each brings its own stacks and category. The entity is
 * named because the list holds wrappers, not table rows.
 */
class ExpirationDateWithItemsWrapper(
    @Embedded
    val expirationDateEntity: ExpirationDateEntity,
    @Relation(
        entity = ExpirationDateItemEntity::class,
        parentColumn = "id",
        entityColumn = "task_id"
    )
    val items: List<ExpirationDateItemWithItemStacksWrapper>,
    @Relation(
        parentColumn = "assignedTo", entityColumn = "employee_id", entity = EmployeeEntity::class)
    val employee: EmployeeEntity
)
