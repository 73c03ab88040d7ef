/*
 * Fetches an employee's temporary store assignment with a GET on the employee-scoped
 * temporary-store-context path and decodes the body into a nullable response.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ru.x5.dalnetra.aura.common.network.unaApiException.AuraHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.taskManager.features.temporaryStore.data.api.response.TemporaryStoreAssignmentResponse

class TemporaryStoreApiImpl(
    private val httpClient: HttpClient,
) : TemporaryStoreApi {

    private val logger = Logger.withTag("TemporaryStoreApi")

    override suspend fun getAssignment(employeeId: Long): TemporaryStoreAssignmentResponse? {
        return try {
            httpClient.get("api/v3/employees/$employeeId/temporary-store-context/")
                .body<TemporaryStoreAssignmentResponse?>()
        } catch (exception: AuraHttpClientException.ClientRequestException) {
            // A NotFound status becomes null, so callers treat a missing assignment as absent;
            // every other status is rethrown unchanged, and exceptions of other types are not
            // caught here.
            when (exception.payload.httpStatus) {
                is HttpClientException.HttpException.HttpStatus.NotFound -> {
                    logger.d { "Temporary store assignment is absent" }
                    null
                }

                else -> throw exception
            }
        }
    }
}
