/*
 * Fetches store statistics for a date range from the API, saves them locally, and exposes the
 * saved data as flows. loadStatistic is the only write path: it stores the last-update header in
 * prefs and the mapped body through the DAO. subscribeOnStatistic reads from the DAO and
 * getLastUpdateDateString reads from prefs, so fresh data reaches subscribers only by way of
 * storage.
 */
package ru.x5.mrm.statistic.main.data

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

import retrofit2.HttpException

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.dao.StatisticDao
import ru.x5.mrm.database.entities.StatisticAggregatedEntity
import ru.x5.mrm.database.entities.StatisticCheckShelfEntity
import ru.x5.mrm.network.NetworkMrmErrorHandler
import ru.x5.mrm.statistic.data.StatisticApi

private const val LAST_UPDATE_HEADER = "last-update"

class StatisticRepository(
    private val api: StatisticApi,
    private val statisticDao: StatisticDao,
    private val prefs: LastUpdateStatisticProviderV2
) {
    /**
     * Both range bounds are sent to the API as year-month-day strings with no time of day.
     */
    private val dateFormatter = createDateFormatter("yyyy-MM-dd")

    fun subscribeOnStatistic(): Flow<Pair<StatisticAggregatedEntity, List<StatisticCheckShelfEntity>>> {
        // filterNotNull holds back emissions until an aggregated row exists, so nothing is emitted
        // before the first load is stored.
        val entityStatistic = statisticDao.subscribeOnStatistic().filterNotNull()
        val checkShelfStatistic = statisticDao.subscribeOnStatisticCheckShelf()
        // combine waits for one value from each flow and then re-emits the pair whenever either
        // one changes; a null check-shelf list becomes an empty list.
        return entityStatistic.combine(checkShelfStatistic) { statistic, checkShelf ->
            return@combine statistic to checkShelf.orEmpty()
        }
    }

    suspend fun loadStatistic(dateFrom: Date, dateTo: Date) {
        return withContext(Dispatchers.IO) {
            // requireNotNull throws IllegalArgumentException before any request is sent if
            // formatting yields null.
            val dateFromStr = requireNotNull(dateFormatter.get()?.format(dateFrom))
            val dateToStr = requireNotNull(dateFormatter.get()?.format(dateTo))

            val response = api.getStoreStatistic(dateFromStr, dateToStr)
            if (response.isSuccessful) {
                // The header is saved even when the body is null; if the header is absent, the
                // previously stored value is kept.
                response.headers()[LAST_UPDATE_HEADER]?.let { prefs.setDate(it) }

                response.body()?.let {
                    val statisticEntity = ResponseToEntityWrapperMapper.invoke(it)
                    statisticDao.updateStatistic(
                        statisticEntity.statisticEntity,
                        statisticEntity.checkShelfStatisticEntityList
                    )
                }
            } else {
                // For any unsuccessful response, the exception returned by the handler is thrown
                // to the caller.
                throw NetworkMrmErrorHandler().handleError(HttpException(response))
            }
        }
    }

    fun getLastUpdateDateString(): Flow<String?> {
        return prefs.getDate()
    }
}
