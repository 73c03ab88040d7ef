/*
 * Exposes departments as a stream of domain models, each built together with the current user's
 * department ids, which are read from the repository.
 */
package ru.x5.mrm.department.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.department.data.DepartmentRepository
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper

/**
 * Интерактор для работы с отделами из домена.
 */
internal class DepartmentInteractor(private val repository: DepartmentRepository) {

    /**
     * The user's department ids are fetched once, before the flow is built. That same result is
     * then reused for every list the repository flow emits.
     */
    suspend fun getDepartmentsFlow(): Flow<List<Department>> {
        val userDepartmentIds = repository.getUserDepartmentIds()
        return repository.getDepartmentsFlow().map { departments ->
            departments.map { department ->
                DepartmentMapper(department, userDepartmentIds)
            }
        }
    }
}
