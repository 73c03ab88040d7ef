/*
 * Wraps employee endpoints over one shared Ktor HttpClient: two GET calls read from the v2 paths,
 * and two PATCH calls send a photo or activation request to the unversioned employee path. Each
 * call deserializes its response body into EmployeeResponse or a list of them.
 */
package ru.x5.una.features.employees.common.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.una.features.employees.common.data.api.model.ActivateEmployeeRequest
import ru.x5.una.features.employees.common.data.api.model.EmployeeResponse
import ru.x5.una.features.employees.common.data.api.model.UpdateEmployeePhotoRequest

internal class EmployeeApiImpl(
    private val backendPrivateClient: HttpClient,
) : EmployeeApi {

    override suspend fun fetchEmployees(personNumber: String?): List<EmployeeResponse> =
        backendPrivateClient.get("api/v2/employees/") {
            url {
                // When personNumber is null the request carries no search parameter at all.
                personNumber?.let { parameters.append("search", it.toString()) }
            }
        }.body()

    override suspend fun fetchEmployee(employeeId: Long): EmployeeResponse =
        backendPrivateClient.get("api/v2/employees/$employeeId/").body()

    override suspend fun updatePhoto(
        employeeId: Int,
        request: UpdateEmployeePhotoRequest,
    ): EmployeeResponse =
        backendPrivateClient.patch("api/employees/$employeeId/") {
            // Only this body type distinguishes a photo update from activation, since both PATCH
            // the same path.
            setBody(request)
        }.body()

    override suspend fun activateEmployee(
        employeeId: Int,
        request: ActivateEmployeeRequest,
    ): EmployeeResponse =
        backendPrivateClient.patch("api/employees/$employeeId/") {
            setBody(request)
        }.body()

}
