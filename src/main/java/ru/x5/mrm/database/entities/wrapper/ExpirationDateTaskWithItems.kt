/*
 * Loads an expiration-date task together with its items, each carrying its own stacks and
 * category, plus the assigned employee, the creator and the department.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemEntity

/**
 * Items are matched on documentId, and the entity is named because the list holds wrappers, not
 * table rows. Employee and creator both match on userId in the employee table; creator is
 * nullable, so a task whose creatorUserId matches no employee still loads.
 */
class ExpirationDateTaskWithItems(
    @Embedded
    val expirationDateTaskEntity: ExpirationDateTaskEntity,
    @Relation(
        entity = ExpirationDateTaskItemEntity::class,
        parentColumn = "documentId",
        entityColumn = "documentId"
    )
    val items: List<ExpirationDateTaskItemWithItemStacks>,
    @Relation(parentColumn = "userId", entityColumn = "userId", entity = EmployeeEntity::class)
    val employee: EmployeeEntity,
    @Relation(parentColumn = "creatorUserId", entityColumn = "userId", entity = EmployeeEntity::class)
    val creator: EmployeeEntity?,
    @Relation(parentColumn = "departmentId", entityColumn = "departmentId", entity = DepartmentEntity::class)
    val departmentEntity: DepartmentEntity
)
