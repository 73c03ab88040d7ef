/*
 * Builds the domain Marking product from its data-layer counterpart. It copies plu, name and
 * message, converts the status and maps each info entry in order.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object MarkingProductMapper : (DataMarkingProduct) -> Product.Marking {

    override fun invoke(data: DataMarkingProduct): Product.Marking = data.run {
        Product.Marking(
            plu = plu,
            name = name,
            message = message,
            status = MarkingProductStatusMapper(status),
            infoList = infoList.map { MarkingProductInfoMapper(it) }
        )
    }
}
