/*
 * Looks up the current store's code, requests its forecast through the API and maps the reply to
 * the domain model. Each call makes a new request; nothing is cached here.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.EbitdarForecastTS5
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.EbitdarForecastTS5Repository

internal class EbitdarForecastTS5RepositoryImpl(
    private val ebitDarForecastApi: EbitdarForecastTS5Api,
    private val storeProvider: CurrentStoreProvider
) : EbitdarForecastTS5Repository {

    override suspend fun ebitdarForecast(): EbitdarForecastTS5 {
        // toString() turns whatever the provider returns into the text placed in the URL path.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        // Exceptions from the request are not caught here and reach the caller.
        return EbitdarForecastTS5Mapper(ebitDarForecastApi.getEbitdarForecast(sapCode))
    }
}
