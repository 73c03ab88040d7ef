/*
 * Holds one aggregated statistic row with its check-shelf rows, which the repository stores
 * together.
 */
package ru.x5.mrm.statistic.main.data

import ru.x5.mrm.database.entities.StatisticAggregatedEntity
import ru.x5.mrm.database.entities.StatisticCheckShelfEntity

class StatisticResponseWrapper(
    val statisticEntity: StatisticAggregatedEntity,
    val checkShelfStatisticEntityList: List<StatisticCheckShelfEntity>
)
