/*
 * Connects callers to the repository: load passes the parameters on to the repository, and the
 * subscription turns each stored entity list the repository emits into domain items.
 */
package ru.x5.mrm.statistic.checkExpiration.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.statistic.checkExpiration.data.StatisticCheckExpirationRepository
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationParameters

class StatisticCheckExpirationInteractor(
    private val repository: StatisticCheckExpirationRepository
) {
    /**
     * This returns nothing, so callers read the items through the subscription flow.
     */
    suspend fun load(params: StatisticCheckExpirationParameters) {
        repository.loadCheckExpirationItemList(params)
    }

    /**
     * Each emitted list goes through the entity mapper as a whole.
     */
    fun subscribeOnCheckExpirationItemList(): Flow<List<StatisticCheckExpirationItem>> =
        repository.subscribeOnCheckExpirationItemList().map { StatisticCheckExpirationEntityToCheckExpirationItemMapper(it) }
}
