/*
 * Loads a planning task together with its history entries and its assigned employee.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanningTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanningTaskHistoryEntity

/**
 * history collects the rows whose task_id equals the task's id and is empty when there are none.
 * employee is found through the task's employee_id and is null when no employee row has that id.
 */
@Deprecated("")
class PlanningTaskWithEmployee(
    @Embedded
    val task: PlanningTaskEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "task_id"
    )
    val history: List<PlanningTaskHistoryEntity>,

    @Relation(
        parentColumn = "employee_id",
        entityColumn = "id"
    )
    val employee: EmployeeEntity?
)
