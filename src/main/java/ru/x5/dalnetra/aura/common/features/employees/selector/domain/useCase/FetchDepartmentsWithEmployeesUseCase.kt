/*
 * Groups the current store's employees by department on the Default dispatcher. It fetches
 * employees, then departments, one after the other. Then it returns one group per department, in
 * the fetched order. An employee whose ids match no fetched department lands in no group.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.departments.domain.useCase.GetDepartmentsUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.selector.domain.model.DepartmentWithEmployees

@Deprecated("")
class FetchDepartmentsWithEmployeesUseCase(
    private val fetchEmployeesUseCase: FetchCurrentStoreEmployeesUseCase,
    private val fetchDepartmentsUseCase: GetDepartmentsUseCase,
) {
    suspend operator fun invoke(): List<DepartmentWithEmployees> = withContext(Dispatchers.Default) {
        val employees = fetchEmployeesUseCase()
        val departments = fetchDepartmentsUseCase()

        // For example, ids [] goes to empWithoutDep, while ids [3, 7] appears under both
        // department 3 and department 7.
        val (empWithDep, empWithoutDep) = employees.partition { it.departmentIds.isNotEmpty() }

        // employees without a department go first, under a null department
        ArrayList<DepartmentWithEmployees>().apply {
            // This entry is added even when it is empty, so the result always has at least one
            // element.
            this += DepartmentWithEmployees(null, empWithoutDep)
            addAll(
                departments
                    .map { dep ->
                        DepartmentWithEmployees(
                            department = dep,
                            employees = empWithDep.filter { it.departmentIds.contains(dep.id) }
                        )
                    }
            )
        }
    }
}
