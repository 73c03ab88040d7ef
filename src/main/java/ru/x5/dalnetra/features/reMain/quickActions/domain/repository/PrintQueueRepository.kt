/*
 * Print queue contract: observe the queued price tags as a flow, and clear entries by a list of
 * PLUs.
 */
package ru.x5.dalnetra.features.reMain.quickActions.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.reMain.quickActions.domain.model.PriceTagData

interface PrintQueueRepository {
    suspend fun observePriceTags(): Flow<List<PriceTagData>>

    suspend fun clearPriceTags(pluList: List<String>)
}
