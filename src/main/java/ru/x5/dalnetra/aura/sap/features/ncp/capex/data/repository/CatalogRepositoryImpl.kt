/*
 * Loads catalog categories for the current store: it reads the stored store info, sends its
 * sapCode to the catalog API, and maps each returned item to a domain Category with
 * CategoryMapper.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.CatalogApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.CategoryMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Category
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CatalogRepository

class CatalogRepositoryImpl(
    private val catalogApi: CatalogApi,
    private val storeInfoStorage: StoreInfoStorage
) : CatalogRepository {

    override suspend fun fetchCategories(): List<Category> {
        // If no store info is stored or its sapCode is null, the request is still made with the
        // fallback value.
        val sapId = storeInfoStorage.get()?.sapCode ?: ""
        return catalogApi.fetchCategories(sapId)
            .map(CategoryMapper::invoke)
    }

}
