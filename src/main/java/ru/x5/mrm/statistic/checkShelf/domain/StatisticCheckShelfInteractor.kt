/*
 * Passes shelf-check statistics requests to the repository: load fetches data for the given
 * parameters and returns nothing, while the subscription turns each emitted entity list into
 * domain items.
 */
package ru.x5.mrm.statistic.checkShelf.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.statistic.checkShelf.data.StatisticCheckShelfParameters
import ru.x5.mrm.statistic.checkShelf.data.StatisticCheckShelfRepository

class StatisticCheckShelfInteractor(
    private val repository: StatisticCheckShelfRepository
) {

    suspend fun load(params: StatisticCheckShelfParameters) {
        repository.loadCheckShelfItemList(params)
    }

    fun subscribeOnCheckShelfItemList(): Flow<List<StatisticCheckShelfItem>> =
        repository.subscribeOnCheckShelfItemList().map(StatisticCheckShelfEntityToCheckShelfItemMapper)

}
