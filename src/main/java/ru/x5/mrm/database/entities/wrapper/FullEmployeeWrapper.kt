package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.StatisticsEntity
import ru.x5.mrm.database.entities.VacationEntity

/**
 * Departments are matched through employee_to_department, vacations on employeeId and statistics
 * on employee_id.
 * Each list is empty when nothing matches.
 */
class FullEmployeeWrapper(
    @Embedded
    val employee: EmployeeEntity,
    @Relation(
        parentColumn = "employee_id",
        entityColumn = "department_id",
        entity = DepartmentEntity::class,
        associateBy = Junction(EmployeeToDepartmentEntity::class)
    )
    val departments: List<DepartmentEntity>,
    @Relation(
        parentColumn = "employee_id",
        entityColumn = "employeeId",
        entity = VacationEntity::class
    )
    val vacations: List<VacationEntity>,
    @Relation(parentColumn = "employee_id", entityColumn = "employee_id", entity = StatisticsEntity::class)
    val statisticsEntity: List<StatisticsEntity>
)
