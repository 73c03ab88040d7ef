package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.MyTaskView
import ru.x5.mrm.database.entities.RegularTaskEntity

/**
 * The view's row with its task (matched on uuid) and its employee (employeeId = employee_id); both
 * are declared non-null, so a matching task and employee are expected.
 */
class RegularTaskWithEmployeeEntity(
    @Embedded val myTask: MyTaskView,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "uuid"
    )
    val regularTaskEntity: RegularTaskEntity,
    @Relation(
        parentColumn = "employeeId",
        entityColumn = "employee_id"
    )
    val employee: EmployeeEntity
)
