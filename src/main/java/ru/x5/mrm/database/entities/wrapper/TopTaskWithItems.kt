/*
 * Groups a TopEntity row with the TopItemEntity rows whose task_id matches its id, read as
 * TopItemWithCategory, and with the EmployeeEntity sharing its employee_id, for Room to assemble.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.TopItemEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.TopEntity

class TopTaskWithItems(
    @Embedded
    val topEntity: TopEntity,
    @Relation(
        entity = TopItemEntity::class,
        parentColumn = "id",
        entityColumn = "task_id"
    )
    val items: List<TopItemWithCategory>,
    @Relation(parentColumn = "employee_id", entityColumn = "employee_id")
    val employee: EmployeeEntity
)
