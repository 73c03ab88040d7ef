/*
 * Builds the store team list by loading the employees and all departments, then mapping each
 * employee to a StoreTeamMember. Each member gets its today-shift state derived from its shift and
 * its department ids resolved against the loaded departments.
 */
package ru.x5.una.features.employees.storeTeam.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.departments.common.domain.useCase.GetDepartmentsUseCase
import ru.x5.una.features.employees.common.domain.useCase.FetchEmployeesUseCase
import ru.x5.una.features.employees.common.domain.utils.getEmployeeOnTodayShiftState
import ru.x5.una.features.employees.storeTeam.domain.model.StoreTeamMember

/**
 * Получение информации о сотрудниках магазина
 */
internal class GetStoreTeamMembersUseCase(
    private val fetchEmployeesUseCase: FetchEmployeesUseCase,
    private val getDepartmentsUseCase: GetDepartmentsUseCase
) {

    suspend operator fun invoke(
    ): List<StoreTeamMember> {
        // All work runs on Dispatchers.Default, so the mapping does not occupy the caller's
        // dispatcher.
        return withContext(Dispatchers.Default) {
            // Employees are loaded before departments, one after the other rather than in
            // parallel.
            val employees = fetchEmployeesUseCase()
            val allDepartments = getDepartmentsUseCase()

            employees.map { employee ->
                StoreTeamMember(
                    id = employee.id,
                    username = employee.username,
                    firstName = employee.firstName,
                    lastName = employee.lastName,
                    middleName = employee.middleName,
                    photo = employee.photo,
                    position = employee.position,
                    onTodayShiftState = employee.todayShift.getEmployeeOnTodayShiftState(),
                    departments = employee.departmentIds.mapNotNull { employeeDepartmentId ->
                        allDepartments.find { it.id == employeeDepartmentId }
                    }
                )

            }
        }
    }
}
