package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.RegularTaskEntity

/**
 * The employee is matched through task_id_sotr = id_sotr and is declared non-null, so a matching
 * employee is expected.
 */
class RegularTaskWithEmployeeEntity(
    @Embedded val regularTaskEntity: RegularTaskEntity,
    @Relation(
        parentColumn = "task_id_sotr",
        entityColumn = "id_sotr"
    )
    val employee: EmployeeEntity
)
