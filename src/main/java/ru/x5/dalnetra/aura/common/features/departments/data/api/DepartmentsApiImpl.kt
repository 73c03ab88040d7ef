/*
 * Implements DepartmentsApi by sending a Ktor GET to the relative path api/departments/ on the
 * injected client and deserializing the response body into a list of DepartmentResponse.
 */
package ru.x5.dalnetra.aura.common.features.departments.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.dalnetra.aura.common.features.departments.data.api.model.DepartmentResponse

class DepartmentsApiImpl(
    private val backendPrivateClient: HttpClient,
) : DepartmentsApi {
    override suspend fun fetchDepartments(): List<DepartmentResponse> =
        backendPrivateClient.get("api/departments/")
            .body()
}
