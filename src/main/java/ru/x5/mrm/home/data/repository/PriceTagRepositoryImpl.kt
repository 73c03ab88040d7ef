/*
 * Backs the price tag repository with the DAO. Observing maps each list the database emits into
 * PriceTagData. Clearing deletes the tags one PLU at a time.
 */
package ru.x5.mrm.home.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.home.data.mapper.PriceTagDataMapper
import ru.x5.mrm.home.data.model.PriceTagData

/**
 * Релизация репозитория для работы всписком ценников
 */
class PriceTagRepositoryImpl(
    private val priceTagDao: PriceTagDao
): PriceTagRepository {

    /**
     * withContext only covers building the flow. The map is lazy, so collection runs in the
     * collector's own context.
     */
    override suspend fun subscribeOnPriceTags(): Flow<List<PriceTagData>> = withContext(Dispatchers.IO) {
            priceTagDao.subscribeOn().map { PriceTagDataMapper(it) }
    }

    /**
     * Deletes run in order on the IO dispatcher, and an empty list does nothing.
     */
    override suspend fun clearPriceTagList(pluList: List<String>) = withContext(Dispatchers.IO){
        pluList.forEach { priceTagDao.nukePriceTagByPluSuspend(it) }
    }

}
