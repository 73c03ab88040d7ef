/*
 * Loads the department list from the API on the IO dispatcher and converts each response item into
 * a domain Department. It keeps no cache or state, so every call goes to api.fetchDepartments
 * again.
 */
package ru.x5.dalnetra.aura.common.features.departments.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.departments.data.api.DepartmentsApi
import ru.x5.dalnetra.aura.common.features.departments.data.mapper.DepartmentResponseMapper
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.domain.repository.DepartmentsRepository

@Deprecated("")
class DepartmentsRepositoryImpl(
    private val api: DepartmentsApi
) : DepartmentsRepository {

    /**
     * Because the work runs on Dispatchers.IO, callers can invoke this from the main thread. Any
     * exception from the API or the mapper reaches the caller unchanged.
     */
    override suspend fun fetchDepartments(): List<Department> =
        withContext(Dispatchers.IO) {
            // The mapping keeps the order and size of the API list, so an empty response gives an
            // empty list.
            api.fetchDepartments()
                .map(DepartmentResponseMapper::invoke)
        }
}
