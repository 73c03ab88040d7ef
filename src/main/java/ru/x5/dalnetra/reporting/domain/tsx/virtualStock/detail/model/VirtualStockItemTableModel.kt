/*
 * One row of the virtual stock detail table; every field is nullable, so absent values stay null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model

data class VirtualStockItemTableModel(
    val plu: String?,
    val name: String?,
    val ui3: String?,
    val lastSupply: String?,
    val lastSales: String?,
    val virtualSum: Double?,
    val virtualQty: Double?,
    val stock: Double?,
)
