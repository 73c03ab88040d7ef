/*
 * Converts API price-tag response items into database entities, copying event and author and
 * parsing createdAt text into a date with the default formatter.
 */
package ru.x5.mrm.statistic.priceTags.data

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.StatisticPriceTagDetailEntity
import ru.x5.mrm.statistic.data.StatisticPriceTagResponse

object StatisticPriceTagResponseToEntityMapper :
    Function1<List<StatisticPriceTagResponse>, List<StatisticPriceTagDetailEntity>> {
    private val dateFormatter = createDateFormatter()

    override fun invoke(
        list: List<StatisticPriceTagResponse>
    ): List<StatisticPriceTagDetailEntity> {
        return list.map {
            // A createdAt that does not parse, or a null formatter, makes the whole conversion
            // throw, so the repository stores nothing.
            StatisticPriceTagDetailEntity(
                event = it.event,
                createdAt = dateFormatter.get()?.parse(it.createdAt)!!,
                createdBy = it.createdBy
            )
        }
    }
}
