/*
 * Maps a mark status string to MarkStatus without regard to case, with unrecognised values
 * becoming UNKNOWN.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct

internal object DataMarkStatusMapper : (String) -> DataMarkingProduct.MarkStatus {
    /**
     * For example, "SALE_FORBIDDEN" lowercases to "sale_forbidden" and gives SALE_FORBIDDEN, while
     * any text outside the three constants gives UNKNOWN.
     */
    override fun invoke(status: String): DataMarkingProduct.MarkStatus = when (status.lowercase()) {
        NOT_MARKED -> DataMarkingProduct.MarkStatus.NOT_MARKED
        SALE_ALLOWED -> DataMarkingProduct.MarkStatus.SALE_ALLOWED
        SALE_FORBIDDEN -> DataMarkingProduct.MarkStatus.SALE_FORBIDDEN
        else -> DataMarkingProduct.MarkStatus.UNKNOWN
    }

    private const val NOT_MARKED = "not_marked"
    private const val SALE_ALLOWED = "sale_allowed"
    private const val SALE_FORBIDDEN = "sale_forbidden"
}
