/*
 * Declares the suspend call that fetches a store's capex categories.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CategoryDto

interface CatalogApi {
    suspend fun fetchCategories(sapId: String): List<CategoryDto>
}
