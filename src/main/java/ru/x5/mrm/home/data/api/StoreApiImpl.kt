/*
 * Implements the store contract with a Ktor client. Two GET calls filter stores through query
 * parameters and deserialize the response body into a store list. A PATCH call sends the chosen
 * sapId and ignores the response.
 */
package ru.x5.mrm.home.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.mrm.home.data.api.response.StoreResponse

class StoreApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : StoreApi {

    override suspend fun getStores(): List<StoreResponse> {
        return backendPrivateHttpClient.get("api/stores/") {
            parameter("is_active_in_mrm", true)
            parameter("commercial_network", "tshd")
        }.body()
    }

    /**
     * Differs from getStores only by the v2 path and the extra direct_access_only filter.
     */
    override suspend fun getRegionStores(): List<StoreResponse> {
        return backendPrivateHttpClient.get("api/v2/stores/") {
            parameter("direct_access_only", true)
            parameter("is_active_in_mrm", true)
            parameter("commercial_network", "tshd")
        }.body()
    }

    override suspend fun setStore(sapId: String) {
        // This is the only path here that starts with a slash, so under standard URL resolution it
        // replaces any base path set on the client.
        backendPrivateHttpClient.patch("/api/v2/employees/set_temporary_store/") {
            setBody(mapOf("sap_id" to sapId))
        }
    }

}
