/*
 * Models one node of an organisational hierarchy as a sealed, serializable family of five
 * variants, each wrapping a shared OrgUnitBase. Common properties forward to base, and the level
 * comes from the concrete variant.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed class OrgUnit {
    abstract val base: OrgUnitBase

    /**
     * These getters have no backing fields, so kotlinx.serialization leaves them out and they read
     * base on every access.
     */
    val id: Long get() = base.id
    val sourceId: String? get() = base.sourceId
    val name: String get() = base.name
    val directChildrenCount: Int get() = base.directChildrenCount
    val commercialNetwork: String? get() = base.commercialNetwork

    /**
     * This is derived, not stored. The when covers every sealed subclass, so a new variant will
     * not compile until it is mapped here; for example, a Territory yields OrgUnitLevel.TERRITORY.
     */
    val level: OrgUnitLevel
        get() = when (this) {
            is Store -> OrgUnitLevel.STORE
            is Region -> OrgUnitLevel.REGION
            is Territory -> OrgUnitLevel.TERRITORY
            is Division -> OrgUnitLevel.DIVISION
            is Head -> OrgUnitLevel.HEAD
        }

    /**
     * Only Store carries fields beyond base. Both are nullable, so callers must handle their
     * absence.
     */
    @Serializable
    data class Store(
        override val base: OrgUnitBase,
        val sapCode: String?,
        val canSwitch: Boolean?,
    ) : OrgUnit()

    @Serializable
    data class Region(override val base: OrgUnitBase) : OrgUnit()

    @Serializable
    data class Territory(override val base: OrgUnitBase) : OrgUnit()

    @Serializable
    data class Division(override val base: OrgUnitBase) : OrgUnit()

    @Serializable
    data class Head(override val base: OrgUnitBase) : OrgUnit()
}
