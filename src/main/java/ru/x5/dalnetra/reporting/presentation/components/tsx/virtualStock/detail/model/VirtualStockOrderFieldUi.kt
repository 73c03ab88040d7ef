/*
 * Sortable table columns, converted to domain fields by explicit branches rather than by ordinal.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model

enum class VirtualStockOrderFieldUi {
    PLU,
    NAME,
    UI3,
    LAST_SUPPLY,
    LAST_SALES,
    VIRTUAL_SUM,
    VIRTUAL_QTY,
    STOCK,
}
