/*
 * Serves the quick actions print queue from the price tag DAO. Observing maps each entity list the
 * DAO emits into domain records, and clearing deletes entries one PLU at a time. The repository
 * keeps no state beyond the DAO reference.
 */
package ru.x5.dalnetra.features.reMain.quickActions.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.features.reMain.quickActions.data.mapper.PriceTagDataMapper
import ru.x5.dalnetra.features.reMain.quickActions.domain.model.PriceTagData
import ru.x5.dalnetra.features.reMain.quickActions.domain.repository.PrintQueueRepository

/**
 * Implementation of PrintQueueRepository.
 * Uses PriceTagDao to access the stored price tags.
 */
class PrintQueueRepositoryImpl(
    private val priceTagDao: PriceTagDao,
) : PrintQueueRepository {
    
    /**
     * The mapping runs on every emission, so each list the DAO flow emits becomes a newly mapped
     * list of the same size and order.
     */
    override suspend fun observePriceTags(): Flow<List<PriceTagData>> {
        return priceTagDao.subscribeOn().map { entities ->
            entities.map { entity ->
                PriceTagDataMapper(entity)
            }
        }
    }
    
    /**
     * Deletes run one after another in list order; an empty list makes no DAO call, and a repeated
     * PLU triggers a second delete call.
     */
    override suspend fun clearPriceTags(pluList: List<String>) {
        pluList.forEach { plu ->
            priceTagDao.nukePriceTagByPluSuspend(plu)
        }
    }
}
