/*
 * Declares the suspend call that fetches the performance widget data for one store's SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.widget.api

import ru.x5.dalnetra.reporting.data.ts4.performance.widget.model.PerformanceWidgetResponse

interface PerformanceWidgetApi {
    suspend fun getPerformanceWidgetResponse(
        sapCode: String
    ): PerformanceWidgetResponse
}
