/*
 * Turns fetched product responses, each with an optional price check, into database entities, one
 * per response in the same order, filling missing fields from the price check or the request
 * parameters.
 */
package ru.x5.mrm.statistic.detailCheckExp.data

import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.database.entities.StatisticDetailCheckExpProductEntity
import ru.x5.mrm.statistic.data.StatisticItemWithPriceCheckResponse

object StatisticDetailCheckExpResponseToEntityWrapperMapper :
    (StatisticDetailParameters, List<StatisticItemWithPriceCheckResponse>) -> List<StatisticDetailCheckExpProductEntity> {
    /**
     * Price and stock stay null without a price check. Unit prefers the price-check unit code over
     * the item's unit. A missing item subtype takes the first entry of params.subtype, which must
     * then be non-empty.
     */
    override fun invoke(
        params: StatisticDetailParameters,
        responseList: List<StatisticItemWithPriceCheckResponse>
    ): List<StatisticDetailCheckExpProductEntity> =
        responseList.map { StatisticDetailCheckExpProductEntity(
            plu = it.item.plu,
            name = it.item.name,
            price = it.priceCheck?.regularPrice,
            quantity = it.item.quantity,
            thumbnail = it.item.photos?.thumbnail,
            fullSize = it.item.photos?.fullSize,
            subtype = it.item.subtype ?: params.subtype[0],
            stock = it.priceCheck?.stock,
            unit = it.priceCheck?.unitOfMeasureCode ?:it.item.unit,
        ) }
}
