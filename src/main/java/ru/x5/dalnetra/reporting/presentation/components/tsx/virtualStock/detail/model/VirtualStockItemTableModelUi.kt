/*
 * One table row as display-ready strings, filled by toTableUi from the domain row.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model

data class VirtualStockItemTableModelUi(
    val plu: String,
    val name: String,
    val ui3: String,
    val lastSupply: String,
    val lastSales: String,
    val virtualSum: String,
    val virtualQty: String,
    val stock: String
)
