/*
 * Converts fetched statistics records into database entities, copying each field unchanged and
 * stamping every entity with the employee id fixed at construction.
 */
package ru.x5.mrm.domain.statistics.data

import ru.x5.mrm.database.entities.StatisticsEntity

/**
 * Implements a function type, so an instance can be called directly or passed as a mapper.
 */
class StatisticsToEntityMapper(
    private val id: Int,
) : (List<StatisticsResponse>) -> List<StatisticsEntity> {

    override fun invoke(statisticsResponse: List<StatisticsResponse>): List<StatisticsEntity> {

        val statisticsListEntities: MutableList<StatisticsEntity> = mutableListOf()
        statisticsResponse.forEach {
            statisticsListEntities.add(
                StatisticsEntity(
                    period = it.period,
                    total = it.total,
                    inTimePercent = it.inTimePercent,
                    average = it.average,
                    noReturnPercent = it.noReturnPercent,
                    employeeId = id,
                )
            )
        }
        // Output keeps input order and size, and an empty input gives an empty list.
        return statisticsListEntities
    }
}
