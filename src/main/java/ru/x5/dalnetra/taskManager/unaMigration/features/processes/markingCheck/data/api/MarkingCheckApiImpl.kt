/*
 * Sends a single GET request with the code as the identifier query parameter and deserializes the
 * response body into MarkingItemResponse.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.response.MarkingItemResponse

class MarkingCheckApiImpl(
    private val privateGkHttpClient: HttpClient
) : MarkingCheckApi {
    /**
     * The path has no host or leading slash, so any host or base path must come from the injected
     * client's configuration.
     */
    override suspend fun checkMarkItem(dataMatrix: String): MarkingItemResponse =
        privateGkHttpClient
            .get("api/check-mark/check-discount/item") {
                parameter("identifier", dataMatrix)
            }.body()
}
