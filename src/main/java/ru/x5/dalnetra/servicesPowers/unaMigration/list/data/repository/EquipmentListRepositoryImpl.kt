/*
 * Fetches the equipment list from the API, maps it to entities and hands them to the DAO, and
 * exposes the DAO's list to readers. Loading and reading are separate, since
 * subscribeOnEquipmentList streams what the DAO holds while loadEquipmentList refreshes that data.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDao
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationEquipmentWithCategory
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.UnaMigrationShopEquipmentApi
import ru.x5.dalnetra.servicesPowers.unaMigration.list.data.model.mapper.EquipmentEntityMapper
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.repository.UnaMigrationEquipmentListRepository

class EquipmentListRepositoryImpl(
    private val api: UnaMigrationShopEquipmentApi,
    private val dao: UnaMigrationEquipmentDao,
) : UnaMigrationEquipmentListRepository {

    /**
     * A failed request or date parse throws before dao.update runs, so stored data is left as it
     * was and the error reaches the caller.
     */
    override suspend fun loadEquipmentList() {
        val entities = EquipmentEntityMapper(api.getEquipmentList())
        dao.update(entities)
    }

    /**
     * Returns the DAO's Flow as is, with no mapping or caching here.
     */
    override fun subscribeOnEquipmentList(): Flow<List<UnaMigrationEquipmentWithCategory>> {
        return dao.subscribeOnList()
    }

}
