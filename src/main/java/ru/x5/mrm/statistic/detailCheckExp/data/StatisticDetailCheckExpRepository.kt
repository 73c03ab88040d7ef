/*
 * Fetches expiration-check detail products from the network and saves them through the DAO.
 * Screens read those stored rows, filtered by subtype, from the DAO stream rather than from the
 * network, so they show what loadProductList last wrote.
 */
package ru.x5.mrm.statistic.detailCheckExp.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.database.dao.StatisticDetailCheckExpDao
import ru.x5.mrm.database.entities.StatisticDetailCheckExpProductEntity
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.statistic.data.StatisticApi
import ru.x5.mrm.statistic.data.StatisticDetailProductsLoader

class StatisticDetailCheckExpRepository(
    private val gkApi: GkApi,
    private val api: StatisticApi,
    private val dao: StatisticDetailCheckExpDao,
) {

    suspend fun loadProductList(params: StatisticDetailParameters) {
        // A fresh loader is built on each call, so no loader state carries over between loads.
        val loader = StatisticDetailProductsLoader(gkApi, api)
        val products = loader.load(params)
        dao.updateProductList(
            StatisticDetailCheckExpResponseToEntityWrapperMapper(
                params,
                products
            )
        )
    }

    fun subscribeOnProductsList(params: StatisticDetailParameters): Flow<List<StatisticDetailCheckExpProductEntity>> =
        dao.subscribeOnProductList(params.subtype)
}
