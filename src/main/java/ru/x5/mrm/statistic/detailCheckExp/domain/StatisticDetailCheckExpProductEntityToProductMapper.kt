/*
 * Converts database entity lists into domain product lists one element at a time, keeping order
 * and size; as a Function1 object it can be handed straight to Flow.map.
 */
package ru.x5.mrm.statistic.detailCheckExp.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.StatisticDetailCheckExpProductEntity

object StatisticDetailCheckExpProductEntityToProductMapper :
    Function1<List<StatisticDetailCheckExpProductEntity>, List<StatisticDetailCheckExpProduct>> {
    override fun invoke(entities: List<StatisticDetailCheckExpProductEntity>): List<StatisticDetailCheckExpProduct> {
        return entities.map {
            // All fields pass through unchanged except unit, which ProductUnit.of converts from
            // the stored value.
            StatisticDetailCheckExpProduct(
                plu = it.plu,
                name = it.name,
                price = it.price,
                quantity = it.quantity,
                thumbnail = it.thumbnail,
                fullSize = it.fullSize,
                stock = it.stock,
                unit = ProductUnit.of(it.unit),
                subtype = it.subtype,
            )
        }
    }
}
