/*
 * Wraps an injected Ktor HttpClient to call settings backend endpoints: one PATCH sends a config
 * update, two PATCH calls return employee and segment lists, and a GET returns delegate employees.
 * Each call suspends until its response arrives.
 */
package ru.x5.dalnetra.features.settings.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.dalnetra.features.settings.data.model.EmployeeResponse
import ru.x5.dalnetra.features.settings.data.model.SegmentResponse
import ru.x5.dalnetra.features.settings.data.model.UpdateConfigRequest

class UnaMigrationSettingsApiImpl(
    private val backendPrivateClient: HttpClient
): UnaMigrationSettingsApi {
    /**
     * The response is not read, so the caller gets no result.
     */
    override suspend fun updateConfigSettings(body: UpdateConfigRequest) {
        backendPrivateClient.patch("/api/config/") { setBody(body) }
    }

    override suspend fun getUpdatedEmployees(): List<EmployeeResponse> {
        // Uses PATCH rather than GET, then decodes the reply into the list type with body().
        return backendPrivateClient.patch("api/v2/employees/set-default-clear/") { setBody(body) }.body()
    }

    override suspend fun getUpdatedSegments(): List<SegmentResponse> {
        return backendPrivateClient.patch("api/segments/set_default_clear/") { setBody(body) }.body()
    }

    override suspend fun getDelegateEmployees(): List<EmployeeResponse> {
        // Sends a plain GET with no request body.
        return backendPrivateClient.get("api/v2/employees/delegate/").body()
    }
}
