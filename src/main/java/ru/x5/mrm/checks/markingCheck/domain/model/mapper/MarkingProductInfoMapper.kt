/*
 * Copies the name and value of a data-layer info entry into a domain Marking.Info;
 * MarkingProductMapper calls it once for each list item.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object MarkingProductInfoMapper : (DataMarkingProduct.Info) -> Product.Marking.Info {

    override fun invoke(info: DataMarkingProduct.Info): Product.Marking.Info = info.run {
        Product.Marking.Info(
            name = name,
            value = value
        )
    }
}
