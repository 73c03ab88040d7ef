/*
 * Converts the data-layer mark status into the domain status of the same name.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object MarkingProductStatusMapper : (DataMarkingProduct.MarkStatus) -> Product.Marking.MarkStatus {

    /**
     * The when is exhaustive without an else, so a status added on the data side needs a branch
     * here. Each constant maps only to its namesake, so SALE_FORBIDDEN and UNKNOWN stay distinct.
     */
    override fun invoke(status: DataMarkingProduct.MarkStatus): Product.Marking.MarkStatus =
        when (status) {
            DataMarkingProduct.MarkStatus.NOT_MARKED -> Product.Marking.MarkStatus.NOT_MARKED
            DataMarkingProduct.MarkStatus.SALE_ALLOWED -> Product.Marking.MarkStatus.SALE_ALLOWED
            DataMarkingProduct.MarkStatus.SALE_FORBIDDEN -> Product.Marking.MarkStatus.SALE_FORBIDDEN
            DataMarkingProduct.MarkStatus.UNKNOWN -> Product.Marking.MarkStatus.UNKNOWN
        }
}
