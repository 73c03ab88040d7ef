/*
 * Converts stored entities into domain products one to one, keeping order. The interactor calls it
 * on every Flow emission.
 */
package ru.x5.mrm.statistic.detailCheckShelf.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.database.entities.StatisticDetailCheckShelfProductEntity

object StatisticDetailCheckShelfProductEntityToProductMapper :
    ((List<StatisticDetailCheckShelfProductEntity>) -> List<StatisticDetailCheckShelfProduct>) {

    override fun invoke(
        entities: List<StatisticDetailCheckShelfProductEntity>
    ): List<StatisticDetailCheckShelfProduct> {
        return entities.map {
            StatisticDetailCheckShelfProduct(
                plu = it.plu,
                name = it.name,
                price = it.price,
                quantity = it.quantity,
                thumbnail = it.thumbnail,
                fullSize = it.fullSize,
                subtype = it.subtype,
                stock = it.stock,
                unit = ProductUnit.of(it.unit),
                statusShelf = TaskItemProductState.of(it.statusShelf),
                leftOver = it.leftOver,
                leftOverDetected = it.leftOverDetected
            )
        }
    }
}
