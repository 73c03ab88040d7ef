/*
 * Turns a CafeLossesSort into the ordering string for the losses-detail request. The order field
 * picks the server column name, and the direction picks either that name or a minus-prefixed form.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesOrderField
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

internal object CafeLossesSortMapper : (CafeLossesSort) -> String? {

    override fun invoke(sort: CafeLossesSort): String? {
        // The when is a returned expression with no else branch, so adding a field to
        // CafeLossesOrderField stops compilation until it gets a mapping here.
        return when (sort.field) {
            CafeLossesOrderField.UI4 -> sort.getOrdering("ui4", "-ui4")
            CafeLossesOrderField.LOSSES_RUB -> sort.getOrdering("losses_rub", "-losses_rub")
            // Count fields map to the qty columns and the ratio to pct, the same keys as the
            // SerialName values in CafeLossesCategoryResponse.
            CafeLossesOrderField.LOSSES_CNT -> sort.getOrdering("losses_qty", "-losses_qty")
            CafeLossesOrderField.LOSSES_RG_RUB -> sort.getOrdering("losses_rg_rub", "-losses_rg_rub")
            CafeLossesOrderField.LOSSES_RG_CNT -> sort.getOrdering("losses_rg_qty", "-losses_rg_qty")
            CafeLossesOrderField.LOSSES_RG_RATIO -> sort.getOrdering("losses_rg_pct", "-losses_rg_pct")
        }
    }

    /**
     * Gives the ascending name for ASC, the descending argument for DESC and null for DEFAULT. For
     * example, LOSSES_RUB with DESC gives -losses_rub.
     */
    private fun CafeLossesSort.getOrdering(ascending: String, descending: String): String? {
        return when (direction) {
            SortDirection.ASC -> ascending
            SortDirection.DESC -> descending
            SortDirection.DEFAULT -> null
        }
    }
}
