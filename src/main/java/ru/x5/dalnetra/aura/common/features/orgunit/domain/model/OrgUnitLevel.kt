/*
 * Org unit levels, with STORE at ordinal zero and HEAD last.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain.model

enum class OrgUnitLevel {
    STORE,
    REGION,
    DIVISION,
    TERRITORY,
    HEAD
}
