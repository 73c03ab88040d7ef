/*
 * Fetches five-post parcel parameters with a GET through the injected Ktor HttpClient, then
 * decodes the response body into FivePostPropertiesResponse.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class FivePostPropertiesApiImpl(
    private val client: HttpClient,
) : FivePostPropertiesApi {

    override suspend fun getFivePostProperties(): FivePostPropertiesResponse =
        client.get("api/five-post-parcels/parameters").body()

}
