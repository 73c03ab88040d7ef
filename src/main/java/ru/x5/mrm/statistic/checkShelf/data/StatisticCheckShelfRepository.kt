/*
 * Fetches check-shelf statistics from the API for a filter and replaces the local table with the
 * result. Callers read the stored rows through the DAO's flow, not through a return value from the
 * load, so loading and observing are separate calls.
 */
package ru.x5.mrm.statistic.checkShelf.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.database.dao.StatisticCheckShelfDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.StatisticCheckShelfDetailEntity
import ru.x5.mrm.statistic.data.StatisticApi

class StatisticCheckShelfRepository(
    private val api: StatisticApi,
    private val dao: StatisticCheckShelfDao,
    private val dbTransaction: DbTransaction
) {
    /**
     * Dates sent to the API are plain calendar days in year-month-day form, with no time part.
     */
    private val dateFormatter = createDateFormatter("yyyy-MM-dd")

    /**
     * Runs on the IO dispatcher; plu must be non-null and the formatter must return a value, or
     * the non-null assertions throw before any request is sent.
     */
    suspend fun loadCheckShelfItemList(params: StatisticCheckShelfParameters): Unit = withContext(Dispatchers.IO) {
        val statisticCheckShelfResponseList = api.loadCheckShelfStatistic(
            plu = params.detailParams.plu!!,
            dateFrom = dateFormatter.get()?.format(params.detailParams.dateFrom)!!,
            dateTo = dateFormatter.get()?.format(params.detailParams.dateTo)!!,
            taskEvent = params.selectedTypes.map { it.type },
            createdAt = params.createdAt?.let { dateFormatter.get()?.format(it) },
            state = params.selectedStates.map { it .name.toDefaultLowerCase() }
        )
        // Mapping happens before the transaction, so a parse failure stops the load before the
        // table is touched.
        val statisticCheckShelfToSave = StatisticCheckShelfResponseToEntityMapper(statisticCheckShelfResponseList)
        // The table is wiped and refilled inside one transaction, so stored rows are replaced
        // wholesale and never merged with older ones.
        dbTransaction.withTransaction {
            dao.nukeStatisticCheckShelfTable()
            dao.insertAllStatisticCheckShelfItems(statisticCheckShelfToSave)
        }
    }

    fun subscribeOnCheckShelfItemList(): Flow<List<StatisticCheckShelfDetailEntity>> =
        dao.subscribeOnCheckShelfItems()
}
