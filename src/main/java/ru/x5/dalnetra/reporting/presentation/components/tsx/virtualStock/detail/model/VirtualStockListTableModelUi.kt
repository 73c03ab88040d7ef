/*
 * Holds the list of formatted rows for the virtual stock table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model

data class VirtualStockListTableModelUi(
    val items: List<VirtualStockItemTableModelUi>
)
