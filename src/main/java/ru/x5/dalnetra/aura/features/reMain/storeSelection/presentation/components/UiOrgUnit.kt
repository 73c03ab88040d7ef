/*
 * Holds a serializable UI view of an org unit that keeps the source OrgUnit next to its display
 * fields.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

@Serializable
data class UiOrgUnit(
        val id: Long,
        val name: String?,
        val directChildrenCount: Int,
    val level: OrgUnitLevel,
    val enabled: Boolean,
    val original: OrgUnit
)

/**
 * A unit with id 42 and a null name gets the title "id: 42".
 */
internal fun UiOrgUnit.getTitle(): String {
    return name ?: "id: $id"
}
