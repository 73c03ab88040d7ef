package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.OrgUnitResponse
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.SwitchStoreRequest

/**
 * In FakeOrgUnitSelectApi, a null level, parentId or query applies no filter on that field, and a
 * parentId returns only direct children.
 */
interface OrgUnitSelectApi {
    suspend fun getAll(
        commercialNetwork: String?,
        page: Int,
        pageSize: Int,
        level: OrgUnitLevel?,
        parentId: Long?,
        query: String?
    ): List<OrgUnitResponse>

    suspend fun switchStore(
        employeeId: Long,
        request: SwitchStoreRequest
    )
}
