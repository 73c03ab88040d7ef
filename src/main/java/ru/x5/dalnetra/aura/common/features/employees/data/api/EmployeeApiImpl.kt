/*
 * Wraps an injected Ktor HttpClient to read and change employee records on the backend. The list
 * and single-record reads use the versioned path in EMPLOYEES_PATH, while every modifying call
 * sends a PATCH to an unversioned per-employee path and differs only in the request body it sends.
 * Responses are deserialized with body(), and the list call unwraps the paginated envelope. All
 * paths are relative, with no leading slash.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse

import ru.x5.dalnetra.aura.common.features.employees.data.api.request.ActivateEmployeeRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.DeleteEmployeeRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.EditShiftRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.UpdateDepartmentsRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.UpdateEmployeePhotoRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.PaginatedEmployeesResponse

/**
 * The trailing slash lets fetchEmployee append the id and a closing slash, giving for example
 * api/v3/employees/42/.
 */
private const val EMPLOYEES_PATH = "api/v3/employees/"

class EmployeeApiImpl(
    private val backendPrivateClient: HttpClient,
): EmployeeApi {
    override suspend fun fetchEmployees(
        storeSapId: String?,
        onShift: Boolean?,
        query: String?,
        page: Int?,
        pageSize: Int?
    ): List<EmployeeResponse> {
        // Ktor's parameter() adds nothing when the value is null, so any filter passed as null is
        // left out of the query entirely.
        val httpResponse: HttpResponse = backendPrivateClient.get(EMPLOYEES_PATH) {
            parameter("store_sap_id", storeSapId)
            // The onShift argument is sent under the query name in_store; a Boolean is rendered as
            // true or false.
            parameter("in_store", onShift)
            parameter("page", page)
            parameter("page_size", pageSize)
            parameter("search", query)
        }
        // Only the results list is returned, so paging metadata from PaginatedEmployeesResponse is
        // not visible to callers.
        return httpResponse.body<PaginatedEmployeesResponse>().results
    }

    override suspend fun fetchEmployee(
        id: Long
    ): EmployeeResponse {

        val httpResponse: HttpResponse = backendPrivateClient.get("$EMPLOYEES_PATH$id/")
        return httpResponse.body<EmployeeResponse>()
    }

    override suspend fun updatePhoto(
        employeeId: Int,
        request: UpdateEmployeePhotoRequest
    ): EmployeeResponse {
        // This path has no v3 segment, unlike the read calls above.
        val httpResponse: HttpResponse = backendPrivateClient.patch("api/employees/$employeeId/") {
            setBody(request)
        }
        return httpResponse.body<EmployeeResponse>()
    }

    override suspend fun activateEmployee(
        employeeId: Int,
        request: ActivateEmployeeRequest
    ): EmployeeResponse {
        val httpResponse: HttpResponse = backendPrivateClient.patch("api/employees/$employeeId/") {
            setBody(request)
        }
        return httpResponse.body<EmployeeResponse>()
    }

    override suspend fun delete(
        employeeId: Int,
        request: DeleteEmployeeRequest
    ) {
        // Deletion is sent as a PATCH whose body is DeleteEmployeeRequest, on the same path as the
        // other updates.
        val httpResponse: HttpResponse = backendPrivateClient.patch("api/employees/$employeeId/") {
            setBody(request)
        }
        // Reading the body as Unit consumes the response and discards its content, since the
        // method returns nothing.
        httpResponse.body<Unit>()
    }

    override suspend fun updateDepartments(
        employeeId: Int,
        request: UpdateDepartmentsRequest
    ): EmployeeResponse {
        val httpResponse: HttpResponse = backendPrivateClient.patch("api/employees/$employeeId/") {
            setBody(request)
        }
        return httpResponse.body<EmployeeResponse>()
    }

    override suspend fun updateEmployeeShift(
        employeeId: Long,
        request: EditShiftRequest
    ): EmployeeResponse {
        // The id here is a Long, while the other PATCH methods take an Int.
        val httpResponse: HttpResponse = backendPrivateClient.patch("api/employees/$employeeId/") {
            setBody(request)
        }
        return httpResponse.body<EmployeeResponse>()
    }
}
