/*
 * Room result type that loads a task with its department, its executor and its creator.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.TaskEntity

/**
 * The executor and creator both match EmployeeEntity's id_sotr, through executor_id and init_emp.
 * Only the creator is nullable, so a matching department and executor are expected.
 */
data class TaskWithEmployeeEntity(
    @Embedded
    val taskEntity: TaskEntity,
    @Relation(
        parentColumn = "departmentId",
        entityColumn = "departmentId"
    )
    val department: DepartmentEntity,
    @Relation(
        parentColumn = "executor_id",
        entityColumn = "id_sotr"
    )
    val executor: EmployeeEntity,
    @Relation(
        parentColumn = "init_emp",
        entityColumn = "id_sotr"
    )
    val creator: EmployeeEntity?
)
