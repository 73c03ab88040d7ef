/*
 * Holds one org unit as the selection UI shows it, next to the domain OrgUnit it was built from.
 * Because it is Serializable, it can be encoded with kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components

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
    val original: OrgUnit,
)
