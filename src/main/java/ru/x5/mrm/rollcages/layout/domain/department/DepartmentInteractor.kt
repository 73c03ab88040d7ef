/*
 * Turns the repository's department stream into a list for the current user: it keeps departments
 * that have roll cages, marks the user's own ones and orders them by roll cage count.
 * fetchDepartments asks the repository to load and returns nothing, so results are read only
 * through getDepartmentsFlow.
 */
package ru.x5.mrm.rollcages.layout.domain.department

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.rollcages.layout.data.repository.department.DepartmentRepository
import ru.x5.mrm.rollcages.layout.domain.department.mapper.DataDepartmentToDepartmentMapper
import ru.x5.mrm.rollcages.layout.domain.department.model.Department
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase

class DepartmentInteractor(
    private val repository: DepartmentRepository,
    private val userProvider: UserProvider,
    private val getUserProfileUseCase: GetUserProfileUseCase,
) {
    fun getDepartmentsFlow(): Flow<List<Department>> =
        repository.departmentsFlow.map {
            // The profile is read again on every repository emission.
            val myDepartmentIds = getUserProfileUseCase().departmentIds
            // Departments with a roll cage count of zero or less are dropped.
            val allDepartments = DataDepartmentToDepartmentMapper(it, myDepartmentIds)
                .filter { department ->
                    department.rollCageCount > 0
                }

            // A null role counts as not a director.
            if (userProvider.getRole()?.isDirectorsGroup() == true) {
                // Directors see no department marked as their own
                allDepartments.map{ department ->
                    department.copy(isMy = false)
                }
                    .sortedWith(
                        compareBy(
                            { it.isMy },
                            {
                                -it.rollCageCount
                            },
                        ))
            } else {
                // Here isMy stays as the mapper set it and does not affect order, e.g. counts 3,
                // 7, 5 become 7, 5, 3.
                allDepartments.sortedByDescending { it.rollCageCount }
            }
        }

    suspend fun fetchDepartments() {
        repository.fetchDepartments()
    }
}
