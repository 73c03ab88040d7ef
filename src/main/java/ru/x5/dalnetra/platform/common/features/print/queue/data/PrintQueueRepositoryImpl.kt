/*
 * Exposes stored price tags as a stream of domain lists by mapping each list the DAO emits.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.platform.common.features.print.queue.data.mapper.PriceTagDataMapper
import ru.x5.dalnetra.platform.common.features.print.queue.domain.PrintQueueRepository
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData

class PrintQueueRepositoryImpl(
    private val priceTagDao: PriceTagDao,
) : PrintQueueRepository {

    override suspend fun subscribeOnPriceTags(): Flow<List<PriceTagData>> {
        // Only obtaining the flow runs on the IO dispatcher. Each emission and its mapping run in
        // the context of whoever collects it.
        return withContext(Dispatchers.IO) {
            // Every emitted list is converted element by element, so an empty list stays empty.
            priceTagDao.subscribeOn()
                .map { priceTags -> priceTags.map { PriceTagDataMapper(it) } }
        }
    }
}
