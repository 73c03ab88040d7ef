/*
 * Merges the employee and department flows into one grouped list, which is rebuilt each time
 * either source emits. Employees with no assigned department ids always come first, in a group
 * whose department is null; the other employees then fill one group per department, in the order
 * the department flow gives.
 */
package ru.x5.mrm.employee.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.mrm.department.data.DepartmentRepository
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.employee.data.EmployeeRepository
import ru.x5.mrm.employee.domain.mapper.DataEmployeeToEmployeeMapper
import ru.x5.mrm.employee.domain.model.DepartmentWithEmployee

class EmployeeInteractor(
    private val repository: EmployeeRepository,
    private val departmentRepository: DepartmentRepository,
) {
    fun getEmployeesGroupedByDepartmentsFlow(): Flow<List<DepartmentWithEmployee>> =
        repository.getEmployeesFlow().combine(
            departmentRepository.getDepartmentsFlow()
        ) { dataEmployees, dataDepartments ->
            val (activeEmployees, inactiveEmployees) = dataEmployees.partition { it.assignedDepartmentIds.isNotEmpty() }
            val result = mutableListOf<DepartmentWithEmployee>()
            result.add(DepartmentWithEmployee(
                department = null,
                employees = inactiveEmployees.map(DataEmployeeToEmployeeMapper)
            ))

            // An employee assigned to several departments shows up in every matching group, while
            // an employee whose assigned ids match no department lands in no group.
            val departmentWithEmployeeList = dataDepartments.map { dataDepartment ->
                DepartmentWithEmployee(
                    department = DepartmentMapper(dataDepartment, null),
                    employees = activeEmployees.filter { it.assignedDepartmentIds.contains(dataDepartment.id) }.map(DataEmployeeToEmployeeMapper)
                )
            }
            result.addAll(departmentWithEmployeeList)

            result
        }


}
