/*
 * Wraps the virtual stock table rows; the list itself may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model

data class VirtualStockListTableModel(
    val items: List<VirtualStockItemTableModel>?
)
