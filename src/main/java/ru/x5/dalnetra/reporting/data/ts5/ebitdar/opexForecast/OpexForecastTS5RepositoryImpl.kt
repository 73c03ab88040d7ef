/*
 * Supplies the opex forecast widget for the currently selected store. It asks the store provider
 * for the SAP code, fetches the response through the API and maps it to the domain model.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexForecast

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast.OpexForecastTS5
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast.OpexForecastTS5Repository

internal class OpexForecastTS5RepositoryImpl(
	private val ebitDarForecastApi: OpexForecastTS5Api,
	private val storeProvider: CurrentStoreProvider
) : OpexForecastTS5Repository {

	override suspend fun getWidget(): OpexForecastTS5 {
		// The code is read on every call, so switching stores changes the next fetch; toString()
		// turns it into a URL path segment.
		val sapCode = storeProvider.getCurrentSapCode().toString()
		return OpexForecastTS5Mapper(ebitDarForecastApi.getResponce(sapCode))
	}
}
