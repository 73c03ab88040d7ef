/*
 * Translates a ProcessType into the UnaMigrationProcessType with the same constant name, returning
 * null for UNKNOWN. UnaProcessMapper calls it first and returns no migration process when the
 * result is null. Keeping the branches one-to-one means the mapping depends only on names matching
 * between the two enums, not on their declaration order.
 */
package ru.x5.dalnetra.aura.features.main.processes.domain.model.mapper

import ru.x5.dalnetra.aura.features.main.processes.domain.model.ProcessType
import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType

object UnaProcessTypeMapper {
    /**
     * Returns a value for every input; the caller must treat null as having no migration
     * counterpart, not as a failure.
     */
    operator fun invoke(processType: ProcessType): UnaMigrationProcessType? {
        // The when is a returned expression with no else branch, so it compiles only while it
        // covers every ProcessType; adding a ProcessType constant forces a new branch here.
        // Similarly named constants stay separate, for example GK_MARKDOWN maps to GK_MARKDOWN and
        // MARKDOWN maps to MARKDOWN.
        return when (processType) {
            ProcessType.EXPIRATION_DATES_CALCULATOR -> UnaMigrationProcessType.EXPIRATION_DATES_CALCULATOR
            ProcessType.BASKET_PRODUCTS -> UnaMigrationProcessType.BASKET_PRODUCTS
            ProcessType.MARKDOWN_INDIGO -> UnaMigrationProcessType.MARKDOWN_INDIGO
            ProcessType.PERSONAL_SALES -> UnaMigrationProcessType.PERSONAL_SALES
            ProcessType.PLANOGRAM_LIST -> UnaMigrationProcessType.PLANOGRAM_LIST
            ProcessType.SHOP_EQUIPMENT_REGISTRY -> UnaMigrationProcessType.SHOP_EQUIPMENT_REGISTRY
            ProcessType.PROMO_LIST -> UnaMigrationProcessType.PROMO_LIST
            ProcessType.PRICE_TAGS_VERIFICATION -> UnaMigrationProcessType.PRICE_TAGS_VERIFICATION
            ProcessType.MAIN_CASH_BOX -> UnaMigrationProcessType.MAIN_CASH_BOX
            ProcessType.GK_MAIN_CASH_BOX -> UnaMigrationProcessType.GK_MAIN_CASH_BOX
            ProcessType.GK_ITEM_STORAGES -> UnaMigrationProcessType.GK_ITEM_STORAGES
            ProcessType.RETURN_AND_RELOCATION -> UnaMigrationProcessType.RETURN_AND_RELOCATION
            ProcessType.GK_RETURN_AND_RELOCATION -> UnaMigrationProcessType.GK_RETURN_AND_RELOCATION
            ProcessType.INNER_MARKING -> UnaMigrationProcessType.INNER_MARKING
            ProcessType.MANAGE_RC -> UnaMigrationProcessType.MANAGE_RC
            ProcessType.POST_RC -> UnaMigrationProcessType.POST_RC
            ProcessType.PALLET_SORTING_RC -> UnaMigrationProcessType.PALLET_SORTING_RC
            ProcessType.FIVE_POST -> UnaMigrationProcessType.FIVE_POST
            ProcessType.MANUFACTURE -> UnaMigrationProcessType.MANUFACTURE
            ProcessType.ACCEPTANCE -> UnaMigrationProcessType.ACCEPTANCE
            ProcessType.GK_ACCEPTANCE -> UnaMigrationProcessType.GK_ACCEPTANCE
            ProcessType.GK_MARKDOWN -> UnaMigrationProcessType.GK_MARKDOWN
            ProcessType.SEAL_CONTROL -> UnaMigrationProcessType.SEAL_CONTROL
            ProcessType.ACTS_DISAGREEMENT -> UnaMigrationProcessType.ACTS_DISAGREEMENT
            ProcessType.GK_ACTS_DISAGREEMENT -> UnaMigrationProcessType.GK_ACTS_DISAGREEMENT
            ProcessType.INVENTORY -> UnaMigrationProcessType.INVENTORY
            ProcessType.POST_PRODUCTS -> UnaMigrationProcessType.POST_PRODUCTS
            ProcessType.WRITE_OFF -> UnaMigrationProcessType.WRITE_OFF
            ProcessType.OS_WRITE_OFF -> UnaMigrationProcessType.OS_WRITE_OFF
            ProcessType.APPEALS_TO_GOVERNMENT -> UnaMigrationProcessType.APPEALS_TO_GOVERNMENT
            ProcessType.MARKDOWN -> UnaMigrationProcessType.MARKDOWN
            ProcessType.QUALITY_HOUR -> UnaMigrationProcessType.QUALITY_HOUR
            ProcessType.ORDERING_SUPPLIES -> UnaMigrationProcessType.ORDERING_SUPPLIES
            ProcessType.ORDERING_CAPEX -> UnaMigrationProcessType.ORDERING_CAPEX
            ProcessType.CHECK_EXPIRATION_DATES -> UnaMigrationProcessType.CHECK_EXPIRATION_DATES
            ProcessType.MARKING_CHECK -> UnaMigrationProcessType.MARKING_CHECK
            // UNKNOWN has no migration type; returning null makes UnaProcessMapper return null for
            // that process.
            ProcessType.UNKNOWN -> null
        }
    }
}
