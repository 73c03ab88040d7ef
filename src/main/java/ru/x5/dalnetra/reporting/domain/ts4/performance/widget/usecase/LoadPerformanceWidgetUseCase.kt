/*
 * Exposes performance widget loading as a callable object that forwards to the injected
 * repository.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.model.PerformanceWidgetItem
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.repository.PerformanceWidgetRepository

class LoadPerformanceWidgetUseCase(
   private  val performanceWidgetRepository: PerformanceWidgetRepository
) {
    /**
     * Adds no caching or mapping, so any exception from the repository reaches the caller
     * unchanged.
     */
    suspend operator fun invoke(): PerformanceWidgetItem {
        return performanceWidgetRepository.getPerformanceWidget()
    }
}
