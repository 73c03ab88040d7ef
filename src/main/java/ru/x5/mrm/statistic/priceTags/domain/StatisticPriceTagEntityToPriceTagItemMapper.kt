/*
 * Turns stored price tag detail rows into domain items, one per row and in the same order.
 */
package ru.x5.mrm.statistic.priceTags.domain

import ru.x5.mrm.database.entities.StatisticPriceTagDetailEntity

object StatisticPriceTagEntityToPriceTagItemMapper :
    (List<StatisticPriceTagDetailEntity>) -> List<StatisticPriceTagItem> {

    override fun invoke(entities: List<StatisticPriceTagDetailEntity>): List<StatisticPriceTagItem> {
        // StatisticPriceTagType.of throws when an event string matches no entry, so one unknown
        // event fails the whole list.
        return entities.map { item ->
            StatisticPriceTagItem(
                id = item.id,
                event = StatisticPriceTagType.of(item.event),
                createdAt = item.createdAt,
                createdBy = item.createdBy
            )
        }
    }
}
