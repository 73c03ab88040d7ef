/*
 * Converts database price-tag entities into domain products one to one, copying the seven fields
 * positionally in constructor order. As a Function1 object it is invoked like a function, as the
 * interactor does inside Flow.map.
 */
package ru.x5.mrm.statistic.detailPriceTags.domain

import ru.x5.mrm.database.entities.StatisticDetailPriceTagsProductEntity

object StatisticDetailPriceTagsProductEntityToProductMapper :
    Function1<List<StatisticDetailPriceTagsProductEntity>, List<StatisticDetailPriceTagsProduct>> {

    override fun invoke(
        entities: List<StatisticDetailPriceTagsProductEntity>
    ): List<StatisticDetailPriceTagsProduct> {
        // Keeps the order and size of the input, so an empty list gives an empty list.
        return entities.map { entity ->
            StatisticDetailPriceTagsProduct(
                entity.plu,
                entity.name,
                entity.price,
                entity.quantity,
                entity.thumbnail,
                entity.fullSize,
                entity.subtype
            )
        }
    }
}
