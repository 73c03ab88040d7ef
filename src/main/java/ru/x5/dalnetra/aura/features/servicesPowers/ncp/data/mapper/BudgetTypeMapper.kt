/*
 * Turns a budget type string into a BudgetCategory by matching it, uppercased, against the enum
 * constant names.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetCategory

internal object BudgetTypeMapper {
    operator fun invoke(categoryString: String): BudgetCategory {
        // Matching ignores case, so "stationery" and "Stationery" both give STATIONERY. Any
        // unmatched string falls back to UNKNOWN rather than throwing, and a category added to the
        // enum also maps to UNKNOWN until it gets a branch here.
        return when (categoryString.uppercase()) {
            BudgetCategory.MATERIALS_BY_NEED.name -> BudgetCategory.MATERIALS_BY_NEED
            BudgetCategory.TRADE_AND_STORAGE_MATERIALS.name -> BudgetCategory.TRADE_AND_STORAGE_MATERIALS
            BudgetCategory.COMPUTER_TECHNICAL_EQUIPMENT.name -> BudgetCategory.COMPUTER_TECHNICAL_EQUIPMENT
            BudgetCategory.STATIONERY.name -> BudgetCategory.STATIONERY
            BudgetCategory.UNIFORMS.name -> BudgetCategory.UNIFORMS
            BudgetCategory.NORMATIVE_MATERIALS.name -> BudgetCategory.NORMATIVE_MATERIALS
            BudgetCategory.INVENTORY.name -> BudgetCategory.INVENTORY
            BudgetCategory.CONSUMABLES.name -> BudgetCategory.CONSUMABLES
            BudgetCategory.SPECIAL_CLOTHING.name -> BudgetCategory.SPECIAL_CLOTHING
            else -> BudgetCategory.UNKNOWN
        }
    }
}
