/*
 * Exposes the widget repository call as an invokable use case that adds no caching, mapping or
 * error handling, so each invocation calls getWidgetInfo exactly once.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.model.VirtualStockWidgetItem
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.repository.VirtualStockRepository

class LoadVirtualStockWidgetUseCase(
    private val virtualStockRepository: VirtualStockRepository
) {
    suspend operator fun invoke(): VirtualStockWidgetItem {
        return virtualStockRepository.getWidgetInfo()
    }
}
