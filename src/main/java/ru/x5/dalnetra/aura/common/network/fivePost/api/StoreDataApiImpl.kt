/*
 * Implements StoreDataApi with a single GET on a relative path through the injected HttpClient,
 * decoding the body into StoreDataResponse.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class StoreDataApiImpl(
    private val client: HttpClient,
) : StoreDataApi {

    override suspend fun getStoreData(): StoreDataResponse =
        client.get("api/store/data").body()

}
