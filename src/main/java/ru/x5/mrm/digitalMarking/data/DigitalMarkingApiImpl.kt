/*
 * Ktor implementation of the digital marking API; paths are relative, so the injected client must
 * supply the host.
 */
package ru.x5.mrm.digitalMarking.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import ru.x5.mrm.digitalMarking.data.model.CompletionResultResponse
import ru.x5.mrm.digitalMarking.data.model.StatusCisResponse

internal class DigitalMarkingApiImpl(
    private val gkPrivateClient: HttpClient,
) : DigitalMarkingApi {
    /**
     * GET with no parameters; body() converts the response to the declared list type and throws if
     * it cannot.
     */
    override suspend fun getStatusCises(): List<StatusCisResponse> =
        gkPrivateClient.get("api/mark-platform/statuscises").body()

    /**
     * POST sends no request body; only the response is read.
     */
    override suspend fun completeScanCises(): CompletionResultResponse =
        gkPrivateClient.post("api/mark-platform/statusscandone").body()
}
