/*
 * Turns a domain sort choice into the ordering string for a request. The field picks a column key,
 * and the direction gives either the plain key, the key with a leading minus, or null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryOrderField
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventorySort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

object LocalInventorySortMapper: (LocalInventorySort) -> String? {

    override fun invoke(sort: LocalInventorySort): String? {
        // This when has no else branch, so a new order field won't compile until it gets a key
        // here.
        return when (sort.field) {
            LocalInventoryOrderField.UI3 -> getOrdering(sort, "ui3", "-ui3")
            LocalInventoryOrderField.PLU_COUNT -> getOrdering(sort, "plu_count", "-plu_count")
            LocalInventoryOrderField.LOSSES_VALUE -> getOrdering(sort, "losses_val", "-losses_val")
            LocalInventoryOrderField.LOSSES_PCT -> getOrdering(sort, "losses_pct", "-losses_pct")
            LocalInventoryOrderField.DATE_LI -> getOrdering(sort, "date_le", "-date_le")
        }
    }

    /**
     * For example, PLU_COUNT with DESC returns "-plu_count", while DEFAULT returns null for any
     * field and leaves the ordering unset.
     */
    private fun getOrdering(sort: LocalInventorySort, asc: String, desc: String): String? {
        return when (sort.direction) {
            SortDirection.ASC -> asc
            SortDirection.DESC -> desc
            SortDirection.DEFAULT -> null
        }
    }
}
