/*
 * The set of values for Budget.category: nine named kinds plus a tenth value, UNKNOWN.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

enum class BudgetCategory {
    COMPUTER_TECHNICAL_EQUIPMENT,
    INVENTORY,
    SPECIAL_CLOTHING,
    STATIONERY,
    TRADE_AND_STORAGE_MATERIALS,
    CONSUMABLES,
    MATERIALS_BY_NEED,
    UNIFORMS,
    NORMATIVE_MATERIALS,
    UNKNOWN
}
