/*
 * Groups an employee with vacation rows and department rows split into active and inactive lists.
 * The split is set by whoever builds the holder and is not checked here.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity

@Deprecated("")
class EmployeeWithDepartmentsWrapper(
    val employee: EmployeeEntity,
    val vacations: List<VacationEntity>,
    val activeDepartments: List<DepartmentEntity>,
    val inactiveDepartments: List<DepartmentEntity>
)
