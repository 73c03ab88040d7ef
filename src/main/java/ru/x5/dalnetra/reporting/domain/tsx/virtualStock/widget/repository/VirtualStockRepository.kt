/*
 * Supplies the virtual-stock widget snapshot as a plain item, not wrapped in a Result.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.model.VirtualStockWidgetItem

interface VirtualStockRepository {
    suspend fun getWidgetInfo(): VirtualStockWidgetItem
}
