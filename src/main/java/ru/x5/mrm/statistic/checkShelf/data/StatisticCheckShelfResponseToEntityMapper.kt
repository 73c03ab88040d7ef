/*
 * Converts API check-shelf responses into database entities one to one, copying most fields as
 * they are and parsing the optional creation timestamp with the default date format.
 */
package ru.x5.mrm.statistic.checkShelf.data

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.StatisticCheckShelfDetailEntity
import ru.x5.mrm.statistic.data.StatisticCheckShelfResponse

internal object StatisticCheckShelfResponseToEntityMapper : Function1<List<StatisticCheckShelfResponse>, List<StatisticCheckShelfDetailEntity>> {

    private val dateFormatter = createDateFormatter()

    /**
     * Output keeps the input's order and size; a null createdAt stays null, but a formatter that
     * yields null makes the assertion throw and fails the whole list.
     */
    override fun invoke(list: List<StatisticCheckShelfResponse>) = list.map { statisticCheckShelf ->
        StatisticCheckShelfDetailEntity(
            taskEvent = statisticCheckShelf.taskEvent,
            createdAt = statisticCheckShelf.createdAt?.let { dateFormatter.get()?.parse(it)!! },
            assignedTo = statisticCheckShelf.assignedTo,
            state = statisticCheckShelf.state,
            leftOver = statisticCheckShelf.leftOver,
            unit = statisticCheckShelf.unit,
        )
    }
}
