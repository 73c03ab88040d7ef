/*
 * Fetches the department list over HTTP and converts it to domain Departments. The request runs on
 * Dispatchers.IO, the body is deserialized as a list of DepartmentResponse, and each element
 * passes through DepartmentMapper.
 */
package ru.x5.una.features.departments.common.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.departments.common.data.api.model.DepartmentResponse
import ru.x5.una.features.departments.common.data.mapper.DepartmentMapper
import ru.x5.una.features.departments.common.domain.model.Department
import ru.x5.una.features.departments.common.domain.repository.DepartmentsRepository

class DepartmentsRepositoryImpl(
        private val backendHttpPrivateApiClient: HttpClient,
) : DepartmentsRepository {

    /**
     * Network and deserialization failures are not caught here and propagate to the suspending
     * caller.
     */
    override suspend fun loadDepartments(): List<Department> = withContext(Dispatchers.IO) {
        backendHttpPrivateApiClient.get("api/departments/")
                .body<List<DepartmentResponse>>()
                .map(DepartmentMapper)
    }

}
