/*
 * Builds the 2PI domain model for the current store. It requests the API response using the
 * store's SAP code as a string, then passes the response to the mapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.api.TwoPiTS5Api
import ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.mapper.TwoPiTS5Mapper
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.model.TwoPiTS5
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.repository.TwoPiTS5Repository

class TwoPiTS5RepositoryImpl(
    private val twoPiApi: TwoPiTS5Api,
    private val storeProvider: CurrentStoreProvider,
) : TwoPiTS5Repository {

    /**
     * Each call makes a new request and keeps no result here. Errors from the store provider, the
     * API or the mapper reach the caller unchanged.
     */
    override suspend fun getDomainModel(): TwoPiTS5 {
        return twoPiApi
            .getResponse(storeProvider.getCurrentSapCode().toString())
            .let(TwoPiTS5Mapper::invoke)
    }
}
