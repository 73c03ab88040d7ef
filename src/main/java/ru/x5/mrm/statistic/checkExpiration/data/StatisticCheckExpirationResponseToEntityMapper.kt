/*
 * Converts API check-expiration items one-to-one into database entities, turning the response's
 * date strings into parsed dates. It is called as a function on the whole response list; an empty
 * list yields an empty list.
 */
package ru.x5.mrm.statistic.checkExpiration.data

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.StatisticCheckExpirationDetailEntity
import ru.x5.mrm.statistic.data.StatisticCheckExpirationResponse

object StatisticCheckExpirationResponseToEntityMapper :
    Function1<List<StatisticCheckExpirationResponse>, List<StatisticCheckExpirationDetailEntity>> {

    /**
     * Uses the default pattern from createDateFormatter, which parses createdAt; it is separate
     * from the year-month-day one used for dateExpire.
     */
    private val dateFormatter = createDateFormatter()
    private val dateExpireFormatter = createDateFormatter("yyyy-MM-dd")

    /**
     * createdAt may be absent and then stays null, while dateExpire is always parsed. Any parse
     * that yields null fails the whole list with an exception.
     */
    override fun invoke(list: List<StatisticCheckExpirationResponse>) =
        list.map { statisticCheckExpirationResp ->
            StatisticCheckExpirationDetailEntity(
                event = statisticCheckExpirationResp.event,
                createdAt = statisticCheckExpirationResp.createdAt?.let { date ->
                    dateFormatter.get()?.parse(date)!!
                },
                createdBy = statisticCheckExpirationResp.createdBy,
                quantity = statisticCheckExpirationResp.quantity,
                unit = statisticCheckExpirationResp.unit,
                dateExpire = dateExpireFormatter.get()?.parse(statisticCheckExpirationResp.dateExpire)!!
            )
        }
}
