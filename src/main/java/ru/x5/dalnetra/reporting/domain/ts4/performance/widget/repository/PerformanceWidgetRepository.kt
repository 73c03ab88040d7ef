/*
 * Declares a suspending source that returns one performance widget item and takes no parameters.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.widget.repository

import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.model.PerformanceWidgetItem

interface PerformanceWidgetRepository {

    suspend fun getPerformanceWidget(): PerformanceWidgetItem
}
