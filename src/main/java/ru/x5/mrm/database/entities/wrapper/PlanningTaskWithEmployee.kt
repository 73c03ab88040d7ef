/*
 * Loads a planning task with its history rows and its employee; history is keyed on uid rather
 * than id and is matched against task_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.PlanningTaskEntity
import ru.x5.mrm.database.entities.PlanningTaskHistoryEntity

/**
 * employee is nullable, so a task with no matching employee_id row still loads.
 */
public class PlanningTaskWithEmployee(
    @Embedded
    public val task: PlanningTaskEntity,

    @Relation(parentColumn = "uid", entityColumn = "task_id", entity = PlanningTaskHistoryEntity::class)
    public val history: List<PlanningTaskHistoryEntity>,

    @Relation(parentColumn = "employee_id", entityColumn = "employee_id")
    public val employee: EmployeeEntity?
)
