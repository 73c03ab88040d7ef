/*
 * Fetches budget items and their details by sending GET requests to the consumables endpoints and
 * deserializing each response body into the declared DTO type. Store-scoped calls put the store's
 * sapId in the path, while the Bush variants call the same resources without a store segment.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetDetailsDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetItemInfoDto

class BudgetApiImpl(
    private val client: HttpClient,
) : BudgetApi {

    override suspend fun fetchBudgets(sapId: String): List<BudgetItemDto> {
        // body() infers its target type from the return type, here a list of BudgetItemDto.
        return client.get("consumables/api/stores/${sapId}/budget-items/").body()
    }

    override suspend fun fetchBushBudgets(): List<BudgetItemDto> {
        return client.get("consumables/api/budget-items/").body()
    }

    override suspend fun fetchBudget(sapId: String, id: String): BudgetDetailsDto {
        return client.get("consumables/api/stores/${sapId}/budget-items/${id}/").body()
    }

    override suspend fun fetchBudgetInfo(sapId: String, id: String): BudgetItemInfoDto {
        // Only this endpoint uses the v2 path prefix.
        return client.get("consumables/api/v2/stores/${sapId}/budget-items/${id}/info/").body()
    }

    override suspend fun fetchBushBudget(id: String): BudgetDetailsDto {
        return client.get("consumables/api/budget-items/${id}/").body()
    }

}
