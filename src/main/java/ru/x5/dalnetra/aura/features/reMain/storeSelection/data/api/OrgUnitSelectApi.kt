/*
 * Declares the two remote calls of store selection: a filtered, paged listing of org units and a
 * store switch for one employee. The constants give the level strings and extra keys that
 * responses carry. toRequest turns an OrgUnitLevel into its level string.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.OrgUnitResponse
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.SwitchStoreRequest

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

internal const val EXTRAS_CAN_SWITCH = "can_switch"
internal const val EXTRAS_KEY_SAP_ID = "sap_id"

internal const val ORG_TYPE_STORE = "store"
internal const val ORG_TYPE_REGION = "region"
internal const val ORG_TYPE_DIVISION = "division"
internal const val ORG_TYPE_TERRITORY = "territory"
internal const val ORG_TYPE_HEAD = "head"

/**
 * The when has no else branch and covers every entry, so a new OrgUnitLevel entry will not compile
 * until it gets a string here.
 */
internal fun OrgUnitLevel.toRequest() = when (this) {
    OrgUnitLevel.STORE -> ORG_TYPE_STORE
    OrgUnitLevel.REGION -> ORG_TYPE_REGION
    OrgUnitLevel.DIVISION -> ORG_TYPE_DIVISION
    OrgUnitLevel.TERRITORY -> ORG_TYPE_TERRITORY
    OrgUnitLevel.HEAD -> ORG_TYPE_HEAD
}
