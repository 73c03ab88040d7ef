/*
 * Turns a raw status string into a MarkStatus. It matches three known codes regardless of case,
 * and anything else, null included, becomes UNDEFINED.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct

private const val NOT_MARKED = "not_marked"
private const val SALE_ALLOWED = "sale_allowed"
private const val SALE_FORBIDDEN = "sale_forbidden"

internal object DataMarkStatusMapper : Function1<String?, DataMarkingProduct.MarkStatus> {
    /**
     * The value is lowercased first, so "SALE_ALLOWED" and "sale_allowed" both match. A null value
     * stays null through the safe call and falls into else.
     */
    override fun invoke(value: String?): DataMarkingProduct.MarkStatus = when (value?.lowercase()) {
        NOT_MARKED -> DataMarkingProduct.MarkStatus.NOT_MARKED
        SALE_ALLOWED -> DataMarkingProduct.MarkStatus.SALE_ALLOWED
        SALE_FORBIDDEN -> DataMarkingProduct.MarkStatus.SALE_FORBIDDEN
        else -> DataMarkingProduct.MarkStatus.UNDEFINED
    }
}
