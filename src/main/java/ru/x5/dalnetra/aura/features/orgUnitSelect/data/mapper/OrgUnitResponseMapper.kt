/*
 * Converts an OrgUnitResponse into the domain OrgUnit subtype chosen by its level string. Every
 * subtype shares one base built from the common fields. Only stores also read values from the
 * extra map.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.mapper

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.OrgUnitResponse

fun OrgUnitResponse.asModel(): OrgUnit {
    val base = toBase()
    // The match is exact and case-sensitive, so for example "Store" falls through to the
    // exception.
    return when (level) {
        "division" -> OrgUnit.Division(base)
        "region" -> OrgUnit.Region(base)
        "territory" -> OrgUnit.Territory(base)
        "store" -> toStore(base)
        "head" -> OrgUnit.Head(base)
        else -> {
            // The exception propagates to the caller, so a list mapping stops at the first unknown
            // level.
            throw IllegalArgumentException("Unknown org unit type $this")
        }
    }
}

private fun OrgUnitResponse.toBase(): OrgUnitBase {
    return OrgUnitBase(
        id = id,
        sourceId = sourceId,
        name = name,
        directChildrenCount = directChildrenCount,
        commercialNetwork = commercialNetworkCode
    )
}

/**
 * A missing extra map or key leaves sapCode and canSwitch null rather than defaulting them.
 */
private fun OrgUnitResponse.toStore(base: OrgUnitBase): OrgUnit.Store {
    return OrgUnit.Store(
        base = base,
        sapCode = extra?.get("sap_id"),
        canSwitch = extra?.get("can_switch")?.toBoolean()
    )
}
