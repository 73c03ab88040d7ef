/*
 * Declares the source of a stream of price tag lists for the print queue.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.domain

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData

interface PrintQueueRepository {

    suspend fun subscribeOnPriceTags(): Flow<List<PriceTagData>>
}
