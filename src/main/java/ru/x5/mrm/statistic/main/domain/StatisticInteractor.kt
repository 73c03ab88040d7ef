/*
 * Produces the domain Statistic flow by pairing stored statistics with the stored last-update
 * string and passing both to the mapper; loading goes through the repository.
 */
package ru.x5.mrm.statistic.main.domain

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import ru.x5.mrm.statistic.main.data.StatisticRepository

class StatisticInteractor(private val repository: StatisticRepository) {

    fun subscribeOnStatistic(): Flow<Statistic> {
        // Nothing is emitted until both flows produce a value, and lastUpdated may be null.
        return repository.subscribeOnStatistic().combine(repository.getLastUpdateDateString()) { statistics, lastUpdated ->
            StatisticWrapperToStatisticMapper.invoke(statistics, lastUpdated)
        }
    }

    suspend fun loadStatistic(dateFrom: Date, dateTo: Date) {
        repository.loadStatistic(dateFrom, dateTo)
    }
}
