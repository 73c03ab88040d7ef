/*
 * Lists budget categories as a serializable enum, which kotlinx serialization encodes by entry
 * name by default.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model

import kotlinx.serialization.Serializable

@Serializable
enum class UiBudgetCategory {
    COMPUTER_TECHNICAL_EQUIPMENT,
    INVENTORY,
    SPECIAL_CLOTHING,
    STATIONERY,
    TRADE_AND_STORAGE_MATERIALS,
    CONSUMABLES,
    MATERIALS_BY_NEED,
    UNIFORMS,
    NORMATIVE_MATERIALS,
    /**
     * UNKNOWN is the only entry drawn with a base theme colour.
     */
    UNKNOWN
}
