/*
 * Columns a virtual stock list can be ordered by, matching the eight row fields by name.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model

enum class VirtualStockOrderField {
    PLU, NAME, UI3, LAST_SUPPLY, LAST_SALES, VIRTUAL_SUM, VIRTUAL_QTY, STOCK
}
