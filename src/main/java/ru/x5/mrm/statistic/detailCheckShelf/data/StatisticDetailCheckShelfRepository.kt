/*
 * Fetches statistic-detail products from the remote APIs, turns them into database entities and
 * stores them through the DAO. A separate read path returns the stored rows as a Flow filtered by
 * the requested subtypes. The two paths share only the DAO, so callers load and subscribe
 * independently.
 */
package ru.x5.mrm.statistic.detailCheckShelf.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.database.dao.StatisticDetailCheckShelfDao
import ru.x5.mrm.database.entities.StatisticDetailCheckShelfProductEntity
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.statistic.data.StatisticApi
import ru.x5.mrm.statistic.data.StatisticDetailProductsLoader

class StatisticDetailCheckShelfRepository(
    private val gkApi: GkApi,
    private val api: StatisticApi,
    private val dao: StatisticDetailCheckShelfDao,
) {

    suspend fun loadProductList(params: StatisticDetailParameters) {
        // A fresh loader is built on every call from the same two API clients, so nothing is kept
        // between loads.
        val loader = StatisticDetailProductsLoader(gkApi, api)
        val products = loader.load(params)
        val productList = StatisticDetailCheckShelfResponseToEntityWrapperMapper(params, products)
        dao.updateProductList(productList)
    }

    fun subscribeOnProductsList(
        params: StatisticDetailParameters
    ): Flow<List<StatisticDetailCheckShelfProductEntity>> {
        // Converting the subtype list to a set collapses duplicate subtypes before they reach the
        // query.
        return dao.subscribeOnProductList(params.subtype.toSet())
    }
}
