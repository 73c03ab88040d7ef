/*
 * Loads check-expiration statistics from the API for the given parameters and caches them in the
 * local table, replacing whatever rows it held before. The response is turned into entities by the
 * mapper before the database is touched. Callers observe the cached list through the DAO's flow.
 */
package ru.x5.mrm.statistic.checkExpiration.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.dao.StatisticCheckExpirationDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.StatisticCheckExpirationDetailEntity
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationParameters
import ru.x5.mrm.statistic.data.StatisticApi

class StatisticCheckExpirationRepository(
    private val api: StatisticApi,
    private val dao: StatisticCheckExpirationDao,
    private val dbTransaction: DbTransaction
) {

    /**
     * Request dates are sent in year-month-day form; this is a different pattern from the mapper's
     * default parser used for createdAt.
     */
    private val dateFormatter = createDateFormatter("yyyy-MM-dd")

    suspend fun loadCheckExpirationItemList(params: StatisticCheckExpirationParameters) {
        withContext(Dispatchers.IO) {
            // plu, dateFrom and dateTo are required: if any is null, the !! throws before the
            // request is made. A null createdAt is sent as null.
            val response = api.loadCheckExpirationStatistic(
                params.detailParams.plu!!,
                dateFormatter.get()?.format(params.detailParams.dateFrom)!!,
                dateFormatter.get()?.format(params.detailParams.dateTo)!!,
                params.selectedTypes.map { type -> type.type },
                params.createdAt?.let { dateFormatter.get()?.format(it) }
            )
            // Mapping runs before the transaction, so a parse failure leaves the existing cached
            // rows untouched.
            val entities = StatisticCheckExpirationResponseToEntityMapper(response)
            // Clearing and inserting inside one DbTransaction block replaces the table as a unit
            // rather than as two separate steps.
            dbTransaction.withTransaction {
                dao.nukeStatisticCheckExpirationTable()
                dao.insertAllStatisticCheckExpirationItems(entities)
            }
        }
    }

    fun subscribeOnCheckExpirationItemList(): Flow<List<StatisticCheckExpirationDetailEntity>> {
        return dao.subscribeOnCheckExpirationItems()
    }
}
