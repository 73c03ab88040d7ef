package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.OrgUnitResponse
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.SwitchStoreRequest

/**
 * The org units of a commercial network, page by page (a null level, parent or query filters nothing; a parent gives its
 * direct children), and the switch of an employee's store.
 */
interface OrgUnitSelectApi {
    suspend fun getAll(
        commercialNetwork: String,
        page: Int,
        pageSize: Int,
        level: OrgUnitLevel?,
        parentId: Long?,
        query: String?,
    ): List<OrgUnitResponse>

    suspend fun switchStore(
        employeeId: Long,
        request: SwitchStoreRequest,
    )
}

internal const val ORG_TYPE_STORE = "store"
internal const val ORG_TYPE_REGION = "region"
internal const val ORG_TYPE_DIVISION = "division"
internal const val ORG_TYPE_TERRITORY = "territory"
internal const val ORG_TYPE_HEAD = "head"

/** The level as the API names it. */
internal fun OrgUnitLevel.toRequest() = when (this) {
    OrgUnitLevel.STORE -> ORG_TYPE_STORE
    OrgUnitLevel.REGION -> ORG_TYPE_REGION
    OrgUnitLevel.DIVISION -> ORG_TYPE_DIVISION
    OrgUnitLevel.TERRITORY -> ORG_TYPE_TERRITORY
    OrgUnitLevel.HEAD -> ORG_TYPE_HEAD
}
