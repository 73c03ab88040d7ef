/*
 * Loads all selectable stores from the API and turns each response into a domain SelectableStore
 * through StoreSelectResponseMapper.
 */
package ru.x5.una.feature.storeSelect.data.repository

import ru.x5.una.feature.storeSelect.data.api.StoreSelectApi
import ru.x5.una.feature.storeSelect.data.mapper.StoreSelectResponseMapper
import ru.x5.unakmp.features.storeselect.domain.model.SelectableStore
import ru.x5.unakmp.features.storeselect.domain.repository.StoreSelectRepository

internal class StoreSelectRepositoryImpl(private val api: StoreSelectApi) : StoreSelectRepository {

    override suspend fun fetchAll(): List<SelectableStore> {
        // The mapper object is itself a function, so map takes it directly; order is kept, and an
        // empty response gives an empty list.
        return api.fetchAll().map(StoreSelectResponseMapper)
    }
}
