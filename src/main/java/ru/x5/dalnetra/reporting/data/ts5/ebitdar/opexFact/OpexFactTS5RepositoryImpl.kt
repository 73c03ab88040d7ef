/*
 * Loads the OPEX fact widget for the current store: takes the SAP code from CurrentStoreProvider,
 * requests the data through OpexFactTS5Api and maps the response with OpexFactTS5Mapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexFact

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact.OpexFactTS5
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact.OpexFactTS5Repository

class OpexFactTS5RepositoryImpl(
    private val ebitDarPreviousMonthApi: OpexFactTS5Api,
    private val storeProvider: CurrentStoreProvider,
) : OpexFactTS5Repository {
    override suspend fun loadWidget(): OpexFactTS5 {
        val sapCode = storeProvider.getCurrentSapCode().toString()
        // Request and mapping errors are not caught here and reach the caller directly.
        val response = ebitDarPreviousMonthApi.getResponse(sapCode)
        return OpexFactTS5Mapper(response)
    }
}
