/*
 * Implements the acceptance status calls with a Ktor client. Both methods target the same
 * employee/store status path, so reading and updating address one resource. The GET decodes the
 * response body, and the PATCH sends the request body.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.request.AcceptanceStatusRequest
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.AcceptanceStatusResponse

class AcceptanceStatusApiImpl(
    private val backendPrivateHttpClient: HttpClient,
) : AcceptanceStatusApi {

    override suspend fun getStatus(employeeTabNumber: String, storeId: String): AcceptanceStatusResponse {
        // The path is relative, so the host comes from the client's own configuration. body()
        // deserializes the payload into the response type and throws if it cannot be converted.
        return backendPrivateHttpClient.get("/digital-core/employees/$employeeTabNumber/$storeId/status").body()
    }

    override suspend fun setStatus(
        employeeTabNumber: String,
        storeId: String,
        body: AcceptanceStatusRequest
    ) {
        // The PATCH result is discarded, so callers get no updated status back.
        backendPrivateHttpClient.patch("/digital-core/employees/$employeeTabNumber/$storeId/status") {
            setBody(body)
        }
    }
}
