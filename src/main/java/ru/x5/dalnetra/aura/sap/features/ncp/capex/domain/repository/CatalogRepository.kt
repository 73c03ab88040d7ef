package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Category

interface CatalogRepository {

    /**
     * Returns the whole category list in one call, with no paging parameters.
     */
    suspend fun fetchCategories(): List<Category>
}
