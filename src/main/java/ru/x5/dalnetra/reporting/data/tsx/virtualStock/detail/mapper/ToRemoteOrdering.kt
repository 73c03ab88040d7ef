/*
 * Turns a domain sort choice into the backend's ordering value. The field picks a snake_case name,
 * and the direction keeps it plain for ascending or adds a leading minus for descending. The
 * default direction gives null, which getVirtualStockDetail leaves out of the query.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockOrderField
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

object ToRemoteOrdering : (VirtualStockSort) -> String? {

    /**
     * The when is an expression over the enum, so a new field will not compile until it is mapped
     * here.
     */
    override fun invoke(sort: VirtualStockSort): String? = when (sort.field) {
        VirtualStockOrderField.PLU -> sort.getOrdering("plu", "-plu")
        VirtualStockOrderField.NAME -> sort.getOrdering("name", "-name")
        VirtualStockOrderField.UI3 -> sort.getOrdering("ui3", "-ui3")
        VirtualStockOrderField.LAST_SUPPLY -> sort.getOrdering("last_supply", "-last_supply")
        VirtualStockOrderField.LAST_SALES -> sort.getOrdering("last_sales", "-last_sales")
        VirtualStockOrderField.VIRTUAL_SUM -> sort.getOrdering("virtual_sum", "-virtual_sum")
        VirtualStockOrderField.VIRTUAL_QTY -> sort.getOrdering("virtual_qty", "-virtual_qty")
        VirtualStockOrderField.STOCK -> sort.getOrdering("stock", "-stock")
    }

    /**
     * For example, STOCK with DESC gives "-stock" and with DEFAULT gives null.
     */
    private fun VirtualStockSort.getOrdering(ascValue: String, descValue: String): String? =
        when (direction) {
            SortDirection.ASC -> ascValue
            SortDirection.DESC -> descValue
            SortDirection.DEFAULT -> null
        }
}
