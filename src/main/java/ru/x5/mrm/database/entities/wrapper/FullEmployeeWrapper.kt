package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.StatisticsEntity
import ru.x5.mrm.database.entities.VacationEntity

/**
 * Departments are matched on departmentId and vacations on userId, but statistics are matched on
 * expeditorUserId on the child side. Each list is empty when nothing matches.
 */
class FullEmployeeWrapper(
    @Embedded
    val employee: EmployeeEntity,
    @Relation(
        parentColumn = "departmentId",
        entityColumn = "departmentId",
        entity = DepartmentEntity::class
    )
    val departments: List<DepartmentEntity>,
    @Relation(
        parentColumn = "userId",
        entityColumn = "userId",
        entity = VacationEntity::class
    )
    val vacations: List<VacationEntity>,
    @Relation(parentColumn = "userId", entityColumn = "expeditorUserId", entity = StatisticsEntity::class)
    val statisticsEntity: List<StatisticsEntity>
)
