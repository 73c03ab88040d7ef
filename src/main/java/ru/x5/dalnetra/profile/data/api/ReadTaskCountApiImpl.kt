/*
 * Sends a GET for the read-task count through the injected client and deserializes the JSON body
 * into ReadTaskCountApiResponse; failures from the request or parsing propagate to the caller.
 */
package ru.x5.dalnetra.profile.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class ReadTaskCountApiImpl(
    private val backendPrivateClient: HttpClient,
) : ReadTaskCountApi {

    override suspend fun getCount(): ReadTaskCountApiResponse =
        backendPrivateClient.get("aura-read-tasks/api/v1/mobile/read-tasks/count").body()
}
