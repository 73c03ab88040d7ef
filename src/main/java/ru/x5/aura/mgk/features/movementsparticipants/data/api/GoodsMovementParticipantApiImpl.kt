/*
 * Fetches suppliers with a GET on the suppliers path, sending a fixed limit and two optional
 * filters as query pairs that the base class's setup applies. A 204 reply raises an exception; any
 * other body is deserialized as a supplier list.
 */
package ru.x5.aura.mgk.features.movementsparticipants.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.movementsparticipants.data.api.model.SupplierResponse

internal class GoodsMovementParticipantApiImpl(gkClient: HttpClient) : BaseApiImpl(gkClient), GoodsMovementParticipantApi {
    override suspend fun getSuppliersByIdOrName(
        idOrNameContains: String?,
        worksWithRecyclables: Boolean?,
    ): List<SupplierResponse> {
        // At most 1000 suppliers are requested; null filters are still passed to setup, which
        // decides how they appear.
        val queries = listOf(
            "limit" to 1000,
            "idOrNameContains" to idOrNameContains,
            "worksWithRecyclables" to worksWithRecyclables,
        )
        val response = gkClient.get(GoodsMovementParticipantApi.Urls.suppliers()) {
            setup(this, queries)
        }
        // An empty response cannot be turned into a non-null list
        if (response.status == HttpStatusCode.NoContent) {
            // Callers get an exception, never an empty list, from a 204 reply.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.movementsparticipants.data.api.model.SupplierResponse>")
        }
        return response.body<List<SupplierResponse>>()
    }
}
