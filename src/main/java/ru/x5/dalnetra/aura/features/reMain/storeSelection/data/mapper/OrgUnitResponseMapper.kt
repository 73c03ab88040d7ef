/*
 * Turns an org unit API response into the domain OrgUnit hierarchy. Shared fields are copied into
 * an OrgUnitBase, and the level string then picks the variant. Store-level responses also read
 * optional values from the extra map.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.mapper

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.OrgUnitResponse

fun OrgUnitResponse.asModel(): OrgUnit {
    val base = toBase()
    // Level matching is exact and case-sensitive. Any other value, including a differently cased
    // one, throws IllegalArgumentException.
    return when (level) {
        "head" -> OrgUnit.Head(base)
        "territory" -> OrgUnit.Territory(base)
        "region" -> OrgUnit.Region(base)
        "division" -> OrgUnit.Division(base)
        "store" -> toStore(base)
        else -> throw IllegalArgumentException("Unknown org unit type $this")
    }
}

private fun OrgUnitResponse.toBase() = OrgUnitBase(
    id = id,
    sourceId = sourceId,
    name = name,
    directChildrenCount = directChildrenCount,
    commercialNetwork = commercialNetworkCode
)

/**
 * sapCode and canSwitch stay null when extra or the key is missing; canSwitch is true only for
 * "true", ignoring case.
 */
private fun OrgUnitResponse.toStore(base: OrgUnitBase) = OrgUnit.Store(
    base = base,
    sapCode = extra?.get("sap_id"),
    canSwitch = extra?.get("can_switch")?.toBoolean()
)
