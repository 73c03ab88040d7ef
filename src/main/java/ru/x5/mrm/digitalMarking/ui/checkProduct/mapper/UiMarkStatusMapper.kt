/*
 * Converts a domain marking status into the UI mark status, as a singleton function object that
 * can be passed wherever such a mapping function is expected.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct.mapper

import ru.x5.mrm.checks.markingCheck.domain.model.Product
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.UiMarkStatus

object UiMarkStatusMapper : (Product.Marking.MarkStatus) -> UiMarkStatus {

    /**
     * Three statuses map to the same name; any other domain value becomes UNKNOWN.
     */
    override fun invoke(markStatus: Product.Marking.MarkStatus): UiMarkStatus = when (markStatus) {
        Product.Marking.MarkStatus.NOT_MARKED -> UiMarkStatus.NOT_MARKED
        Product.Marking.MarkStatus.SALE_ALLOWED -> UiMarkStatus.SALE_ALLOWED
        Product.Marking.MarkStatus.SALE_FORBIDDEN -> UiMarkStatus.SALE_FORBIDDEN
        else -> UiMarkStatus.UNKNOWN
    }
}
