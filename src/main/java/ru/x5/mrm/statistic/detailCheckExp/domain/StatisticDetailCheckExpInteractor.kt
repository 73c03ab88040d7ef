/*
 * Passes product-list requests to the repository: load starts fetching for the given parameters,
 * while the subscription exposes the stored entities as domain products.
 */
package ru.x5.mrm.statistic.detailCheckExp.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.detailCheckExp.data.StatisticDetailCheckExpRepository

class StatisticDetailCheckExpInteractor(
    private val repository: StatisticDetailCheckExpRepository,
) {
    suspend fun load(params: StatisticDetailParameters) {
        repository.loadProductList(params)
    }

    /**
     * Each list emitted by the repository is mapped as a whole into a new product list.
     */
    fun subscribeOnProductsList(params: StatisticDetailParameters): Flow<List<StatisticDetailCheckExpProduct>> =
        repository.subscribeOnProductsList(params)
            .map(StatisticDetailCheckExpProductEntityToProductMapper)
}
