/*
 * Loads employee-department wrappers from the repository and turns them into Employee items for
 * the delegation list.
 */
package ru.x5.mrm.settings.delegationEmployeeList.domain

import ru.x5.mrm.settings.delegationEmployeeList.data.EmployeesDelegationRepository

class EmployeesDelegationInteractor(private val repository: EmployeesDelegationRepository) {

    suspend fun getEmployees(selectedEmployeeId: Int?): List<Employee> {
        val wrappers = repository.getEmployeesWithDepartments()
        // The selected id only decides which item starts checked.
        return WrapperToEmployeesMapper(wrappers, selectedEmployeeId)
    }
}
