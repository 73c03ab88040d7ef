package ru.x5.mrm.statistic.detailPriceTags.data

import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.database.entities.StatisticDetailPriceTagsProductEntity
import ru.x5.mrm.statistic.data.StatisticItemWithPriceCheckResponse
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType

/**
 * Маппер из результата запроса к серверу (список товаров с доп информацией), в обертку для сохранения в локальной базе данных
 */
internal object StatisticDetailPriceTagsResponseToEntityWrapperMapper :
    (StatisticDetailParameters, List<StatisticItemWithPriceCheckResponse>) -> List<StatisticDetailPriceTagsProductEntity> {

    /**
     * One entity per response item, in the same order. Price is null when an item has no price
     * check, and subtype is null when the item has none.
     */
    override fun invoke(
        params: StatisticDetailParameters,
        responseList: List<StatisticItemWithPriceCheckResponse>
    ): List<StatisticDetailPriceTagsProductEntity> {
        return responseList.map {
            StatisticDetailPriceTagsProductEntity(
                plu = it.item.plu,
                name = it.item.name,
                price = it.priceCheck?.regularPrice,
                quantity = it.item.quantity,
                thumbnail = it.item.photos?.thumbnail,
                fullSize = it.item.photos?.fullSize,
                subtype = it.item.subtype?.run { mapSubtype(params.subtype, this) }
            )
        }
    }


    /**
     * Метод, который для статуса "Неправильно сделано" основываясь на подстатусе первого отдела подставляет
     * статус или REPLACED_TOTAL (если отдел в статусе замены), или WRONG_DONE
     */
    private fun mapSubtype(divisionSubtypes: List<String>, responseSubtype: String): String =
        if (StatisticPriceTagsSubType.of(responseSubtype) == StatisticPriceTagsSubType.WRONG_DONE) {
            // A wrong-done item becomes REPLACED_TOTAL when the first division subtype is either
            // replaced status, and otherwise stays WRONG_DONE. Every other subtype passes through
            // unchanged.
            val replacedDivisionStatuses =
                arrayListOf(StatisticPriceTagsSubType.REPLACED_TOTAL, StatisticPriceTagsSubType.REPLACED_DONE)
            // Only the first element is checked; an empty list (every filter unchecked) keeps
            // WRONG_DONE.
            when (StatisticPriceTagsSubType.of(divisionSubtypes.firstOrNull())) {
                in replacedDivisionStatuses -> StatisticPriceTagsSubType.REPLACED_TOTAL
                else -> StatisticPriceTagsSubType.WRONG_DONE
            }.type
        } else responseSubtype
}
