/*
 * Fetches price-tag statistic for one PLU, date range and set of event types from the API on the
 * IO dispatcher, maps the response to entities, and swaps the stored table contents for them
 * inside a transaction. Readers get the stored items through the DAO's Flow rather than from the
 * load call, which returns nothing.
 */
package ru.x5.mrm.statistic.priceTags.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.dao.StatisticPriceTagDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.StatisticPriceTagDetailEntity
import ru.x5.mrm.statistic.data.StatisticApi
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagParameters

class StatisticPriceTagRepository(
    private val api: StatisticApi,
    internal val dao: StatisticPriceTagDao,
    private val dbTransaction: DbTransaction,
) {
    /**
     * The API expects dates as yyyy-MM-dd text; createdAt uses the same pattern.
     */
    private val dateFormatter = createDateFormatter("yyyy-MM-dd")

    /**
     * plu, dateFrom and dateTo must be non-null and each formatter get() must yield a value,
     * otherwise the non-null assertions throw before any request is sent; a null createdAt is
     * passed to the API as null.
     */
    suspend fun loadPriceTagItemList(params: StatisticPriceTagParameters) {
        withContext(Dispatchers.IO) {
            api
                .loadPriceTagStatistic(
                    plu = params.detailParams.plu!!,
                    dateFrom = dateFormatter.get()?.format(params.detailParams.dateFrom)!!,
                    dateTo = dateFormatter.get()?.format(params.detailParams.dateTo)!!,
                    event = params.selectedTypes.map { it.type },
                    createdAt = params.createdAt?.run { dateFormatter.get()?.format(this) }
                )
                .let(StatisticPriceTagResponseToEntityMapper)
                .also {
                    // Replace the stored statistic with the freshly loaded items
                    dbTransaction.withTransaction {
                        // Clearing before inserting means rows from an earlier query never mix
                        // with the new ones.
                        dao.nukeStatisticPriceTagTable()
                        dao.insertAllStatisticPriceTagItems(it)
                    }
                }
        }
    }

    /**
     * Returns the DAO stream as is, without switching dispatcher here.
     */
    fun subscribeOnPriceTagItemList(): Flow<List<StatisticPriceTagDetailEntity>> {
        return dao.subscribeOnPriceTagItems()
    }
}
