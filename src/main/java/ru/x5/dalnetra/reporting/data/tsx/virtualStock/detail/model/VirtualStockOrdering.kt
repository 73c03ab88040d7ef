/*
 * Collects ordering values for virtual stock items as compile-time string constants, one ascending
 * and one descending per field.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.model

@Suppress("PropertyName", "SpellCheckingInspection")
internal object VirtualStockOrdering {
    const val PLU_ASC = "plu"
    const val PLU_DESC = "-plu"
    const val NAME_ASC = "name"
    const val NAME_DESC = "-name"
    const val UI3_ASC = "ui3"
    const val UI3_DESC = "-ui3"
    const val VIRTUAL_SUM_ASC = "virtual_sum"
    const val VIRTUAL_SUM_DESC = "-virtual_sum"
    const val VIRTUAL_QTY_ASC = "virtual_qty"
    const val VIRTUAL_QTY_DESC = "-virtual_qty"
    const val STOCK_ASC = "stock"
    const val STOCK_DESC = "-stock"
    const val LAST_SALES_ASC = "last_sales"
    const val LAST_SALES_DESC = "-last_sales"
    const val LAST_SUPPLY_ASC = "last_supply"
    const val LAST_SUPPLY_DESC = "-last_supply"
}
