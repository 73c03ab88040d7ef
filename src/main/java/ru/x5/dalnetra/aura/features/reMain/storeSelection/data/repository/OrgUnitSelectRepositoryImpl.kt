/*
 * Backs the store-selection repository by delegating to OrgUnitSelectApi. getAll passes its paging
 * and filter arguments through unchanged and maps each response to a domain OrgUnit. switchStore
 * wraps the new store's SAP id in a SwitchStoreRequest and sends it for the given user. The class
 * keeps no state besides the API reference.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.OrgUnitSelectApi
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.SwitchStoreRequest
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.mapper.asModel
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.repository.OrgUnitSelectRepository

class OrgUnitSelectRepositoryImpl(
    private val orgUnitSelectApi: OrgUnitSelectApi
) : OrgUnitSelectRepository {
    /**
     * Runs on the caller's dispatcher. One response with an unrecognized level makes asModel
     * throw, so the whole call fails rather than returning a partial list.
     */
    override suspend fun getAll(
        commercialNetwork: String,
        page: Int,
        pageSize: Int,
        level: OrgUnitLevel?,
        parentId: Long?,
        query: String?
    ): List<OrgUnit> = orgUnitSelectApi.getAll(commercialNetwork, page, pageSize, level, parentId, query)
        .map { it.asModel() }

    /**
     * The API call runs on Dispatchers.IO, and userId is sent as employeeId. The API's result is
     * discarded, so success shows only as the absence of an exception.
     */
    override suspend fun switchStore(
        userId: Long,
        newStoreSapId: String
    ): Unit = withContext(Dispatchers.IO) {
        orgUnitSelectApi.switchStore(
            employeeId = userId,
            request = SwitchStoreRequest(sapId = newStoreSapId)
        )
    }

}
