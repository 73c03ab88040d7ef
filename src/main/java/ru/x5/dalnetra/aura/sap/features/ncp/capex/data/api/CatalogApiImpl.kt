/*
 * Fetches categories with a Ktor GET on a relative path, resolved against whatever base the
 * injected client supplies, and deserializes the body into a category list.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CategoryDto

class CatalogApiImpl(private val client: HttpClient) : CatalogApi {
    override suspend fun fetchCategories(sapId: String): List<CategoryDto> {
        return client.get("aura-capex/api/stores/$sapId/categories/").body()
    }
}
