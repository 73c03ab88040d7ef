/*
 * Domain facade that passes load requests straight to the repository. It also turns the
 * repository's entity Flow into domain products, re-mapping the whole list on every emission.
 */
package ru.x5.mrm.statistic.detailCheckShelf.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.detailCheckShelf.data.StatisticDetailCheckShelfRepository

class StatisticDetailCheckShelfInteractor(
    private val repository: StatisticDetailCheckShelfRepository,
) {

    suspend fun load(params: StatisticDetailParameters) {
        repository.loadProductList(params)
    }

    fun subscribeOnProductsList(params: StatisticDetailParameters):
            Flow<List<StatisticDetailCheckShelfProduct>> {
        return repository.subscribeOnProductsList(params).map {
            StatisticDetailCheckShelfProductEntityToProductMapper(it)
        }
    }
}
