/*
 * Maps each remote item-with-price-check response to one database entity, keeping list order. Most
 * fields come from the item, while price and stock come from the price check and are null when it
 * is missing. Subtype and unit fall back to other sources.
 */
package ru.x5.mrm.statistic.detailCheckShelf.data

import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.database.entities.StatisticDetailCheckShelfProductEntity
import ru.x5.mrm.statistic.data.StatisticItemWithPriceCheckResponse

object StatisticDetailCheckShelfResponseToEntityWrapperMapper :
    (StatisticDetailParameters, List<StatisticItemWithPriceCheckResponse>) ->
        List<StatisticDetailCheckShelfProductEntity> {

    override fun invoke(
        params: StatisticDetailParameters,
        responseList: List<StatisticItemWithPriceCheckResponse>
    ): List<StatisticDetailCheckShelfProductEntity> {
        // An empty response list gives an empty entity list.
        return responseList.map {
            StatisticDetailCheckShelfProductEntity(
                plu = it.item.plu,
                name = it.item.name,
                fullSize = it.item.photos?.fullSize,
                price = it.priceCheck?.regularPrice,
                quantity = it.item.quantity,
                thumbnail = it.item.photos?.thumbnail,
                stock = it.priceCheck?.stock,
                subtype = it.item.subtype ?: params.subtype[0],
                unit = it.priceCheck?.unitOfMeasureCode ?: it.item.unit,
                leftOver = it.item.leftOver,
                leftOverDetected = it.item.leftOverDetected,
                statusShelf = it.item.statusShelf
            )
        }
    }
}
