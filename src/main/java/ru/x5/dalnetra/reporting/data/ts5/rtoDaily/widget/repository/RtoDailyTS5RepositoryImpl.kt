/*
 * Fetches the daily RTO widget data for a store from RtoDailyTS5Api and passes the raw response to
 * RtoDailyTS5Mapper to build the domain widget item returned to callers.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.api.RtoDailyTS5Api
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.mapper.RtoDailyTS5Mapper
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.repository.RtoDailyTS5Repository

class RtoDailyTS5RepositoryImpl(
    private val rtoDailyApi: RtoDailyTS5Api,
    private val storeProvider: CurrentStoreProvider,
) : RtoDailyTS5Repository {

    override suspend fun getWidgetInfo(sap: String?): RtoDailyTS5WidgetItem {
        // A null sap falls back to the current store's SAP code, turned into a string, so an
        // explicit code always takes priority.
        val result = rtoDailyApi.getWidgetInfo(sap ?: storeProvider.getCurrentSapCode().toString())
        return RtoDailyTS5Mapper(result)
    }
}
