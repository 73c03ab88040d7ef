/*
 * Wraps two work-process endpoints on the injected HTTP client: a GET that lists processes and a
 * POST that submits a new favorite order, each decoding the reply into process responses.
 */
package ru.x5.dalnetra.features.allprocesses.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.features.allprocesses.data.api.request.UnaMigrationFavoriteProcessOrderRequest
import ru.x5.dalnetra.features.allprocesses.data.api.response.UnaMigrationProcessResponse

internal class UnaMigrationProcessesApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : UnaMigrationProcessesApi {

    override suspend fun fetchAll(primaryOnly: Boolean): List<UnaMigrationProcessResponse> {
        return backendPrivateHttpClient
            .get("api/work-processes/") {
                // The flag is always sent as the only_primary query parameter, so false goes out
                // as only_primary=false rather than being omitted.
                parameter("only_primary", primaryOnly)
            }
            .body()
    }

    override suspend fun updateFavoriteOrder(
        request: List<UnaMigrationFavoriteProcessOrderRequest>
    ): List<UnaMigrationProcessResponse> {
        return backendPrivateHttpClient
            .post("api/work-processes/change-order/") {
                // The whole list is sent as one body, and the reply is read back as a process
                // list.
                setBody(request)
            }
            .body()
    }
}
