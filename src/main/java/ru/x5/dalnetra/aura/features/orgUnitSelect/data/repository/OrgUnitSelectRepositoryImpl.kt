/*
 * Implements the org unit selection repository on top of OrgUnitSelectApi. getAll forwards the
 * paging and filter arguments and maps each response to a domain OrgUnit. switchStore sends the
 * new store's SAP id for the given employee. Only switchStore moves its call onto the IO
 * dispatcher, while getAll runs in the caller's context.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.OrgUnitSelectApi
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.SwitchStoreRequest
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.mapper.asModel
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.repository.OrgUnitSelectRepository

class OrgUnitSelectRepositoryImpl(
    private val orgUnitSelectApi: OrgUnitSelectApi
) : OrgUnitSelectRepository {

    override suspend fun getAll(
        commercialNetwork: String,
        pageNumber: Int,
        pageSize: Int,
        level: OrgUnitLevel?,
        parentId: Long?,
        query: String?
    ): List<OrgUnit> {
        // pageNumber goes out as the API's page argument. An unknown level in any item throws from
        // asModel, so no part of the page is returned.
        return orgUnitSelectApi.getAll(
            commercialNetwork = commercialNetwork,
            page = pageNumber,
            pageSize = pageSize,
            level = level,
            parentId = parentId,
            query = query
        ).map {
            it.asModel()
        }
    }

    override suspend fun switchStore(userId: Long, newStoreSapId: String?) {
        withContext(Dispatchers.IO) {
            // A null id is still sent, as a request whose sapId is null.
            val switchRequest = SwitchStoreRequest(sapId = newStoreSapId)
            orgUnitSelectApi.switchStore(employeeId = userId, request = switchRequest)
        }
    }
}
