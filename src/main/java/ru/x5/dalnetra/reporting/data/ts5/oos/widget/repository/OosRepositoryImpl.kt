/*
 * Fetches the Oos model for the current store by reading the store's SAP code as a string,
 * requesting the response from OosApi with it, and returning what OosMapper builds from that
 * response.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.oos.widget.api.OosApi
import ru.x5.dalnetra.reporting.data.ts5.oos.widget.mapper.OosMapper
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.model.Oos
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.repository.OosRepository

class OosRepositoryImpl(
    private val oosApi: OosApi,
    private val storeProvider: CurrentStoreProvider,
) : OosRepository {

    /**
     * The store code is read on every call, so a change of current store applies to the next
     * request.
     */
    override suspend fun getOos(): Oos =
        storeProvider.getCurrentSapCode().toString().let { sapCode ->
            oosApi.getOosResponse(sapCode).let { oosResponse ->
                OosMapper(oosResponse)
            }
        }
}
