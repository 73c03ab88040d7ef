/*
 * Fetches the performance widget for the current store. It reads the store's SAP code, passes it
 * as a string to the API, and turns the response into a domain PerformanceWidgetItem through
 * PerformanceWidgetMapper.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts4.performance.widget.api.PerformanceWidgetApi
import ru.x5.dalnetra.reporting.data.ts4.performance.widget.mapper.PerformanceWidgetMapper
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.model.PerformanceWidgetItem
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.repository.PerformanceWidgetRepository

class PerformanceWidgetRepositoryImpl(
    private val performanceWidgetApi: PerformanceWidgetApi,
    private val storeProvider: CurrentStoreProvider,
) : PerformanceWidgetRepository {
    /**
     * The SAP code is read again on every call, so a change of current store takes effect on the
     * next request.
     */
    override suspend fun getPerformanceWidget(): PerformanceWidgetItem =
        performanceWidgetApi.getPerformanceWidgetResponse(
            storeProvider.getCurrentSapCode().toString(),
        ).let { PerformanceWidgetMapper(it) }
}
