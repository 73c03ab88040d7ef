/*
 * Translates process codes from the backend into process type values. The code is lowercased first
 * and compared with the lowercase constants below. Each of the 39 enum entries has exactly one
 * constant, and all constant values are distinct, so the order of the branches does not change the
 * result. A code that matches none of them gives null instead of an error.
 */
package ru.x5.dalnetra.features.allprocesses.data.mapper

import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType

/**
 * Every value here is lowercase on purpose. The input is lowercased before it is compared, so a
 * constant containing an uppercase letter could never match.
 */
private const val QUALITY_HOUR = "quality_hour"
private const val MARKDOWN = "markdown"
private const val WRITE_OFF_MRM = "write_off_mrm"
/**
 * The constant name does not have to match its value. WRITE_OFF holds an "aura_" prefixed code,
 * while WRITE_OFF_MRM and OS_WRITE_OFF are separate codes.
 */
private const val WRITE_OFF = "aura_write_off"
private const val APPEALS_TO_GOVERNMENT = "aura_process_appeals_to_government"
private const val POST_PRODUCTS = "post_products"
private const val MARKDOWN_INDIGO = "markdown_indigo"
private const val INVENTORY = "inventory"
private const val ACTS_DISAGREEMENT = "acts_disagreement"
private const val MANAGE_RC = "manage_rc"
private const val PRICE_TAGS_VERIFICATION = "price_tags_verification"
private const val RETURN_AND_RELOCATION = "return_and_relocation"
/**
 * GK variants use their own "_tc5" suffixed codes, so the plain and GK forms of one process never
 * share a code.
 */
private const val GK_RETURN_AND_RELOCATION = "aura_process_return_and_relocation_tc5"
private const val PROMO_LIST = "promo_list"
private const val SEAL_CONTROL = "seal_control"
private const val EXPIRATION_DATES_CALCULATOR = "expiration_dates_calculator"
private const val OS_WRITE_OFF = "aura_process_os_writeoff"
private const val CHECK_EXPIRATION_DATES = "check_expiration_dates"
private const val ACCEPTANCE = "acceptance"
private const val GK_ACCEPTANCE = "aura_process_acceptance_view_tc5"
private const val GK_MARKDOWN = "aura_process_markdown_tc5"
private const val GK_PRINT_LABEL_AUTO_DISCOUNT = "aura_process_labels_auto_markdown_tc5"
private const val GK_REQUEST_MARK = "aura_process_egais_tc5"
private const val GK_ACTS_DISAGREEMENT = "aura_process_reclamations_tc5"
private const val MANUFACTURE = "manufacture"
private const val FIVE_POST = "five_post"
private const val PALLET_SORTING_RC = "pallet_sorting_rc"
private const val POST_RC = "post_rc"
private const val INNER_MARKING = "inner_marking"
private const val MAIN_CASH_BOX = "main_cash_box"
private const val GK_MAIN_CASH_BOX = "aura_process_main_cash"
private const val GK_ITEM_STORAGES = "aura_process_item_storages"
private const val BASKET_PRODUCTS = "basket_products"
private const val ORDERING_SUPPLIES = "ordering_supplies"
private const val ORDERING_CAPEX = "ordering_capex"
private const val SHOP_EQUIPMENT_REGISTRY = "shop_equipment_registry"
private const val PLANOGRAM_LIST = "planogram_list"
private const val PERSONAL_SALES = "personal_sales"
private const val MARKING_CHECK = "marking_check"

/**
 * Kept as an object with invoke, so callers use it like a function, for example
 * UnaMigrationProcessTypeMapper(code).
 */
internal object UnaMigrationProcessTypeMapper {

    /**
     * Null means the code is unknown, and callers must accept a missing type. Empty or blank codes
     * also give null, because no constant is empty.
     */
    operator fun invoke(code: String): UnaMigrationProcessType? {
        // Kotlin's lowercase() is locale independent, so "INVENTORY" and "Inventory" both become
        // "inventory" and map to INVENTORY on any device locale. Anything not listed falls to the
        // final else branch.
        return when (code.lowercase()) {
            ACCEPTANCE -> UnaMigrationProcessType.ACCEPTANCE
            GK_ACCEPTANCE -> UnaMigrationProcessType.GK_ACCEPTANCE
            INVENTORY -> UnaMigrationProcessType.INVENTORY
            ACTS_DISAGREEMENT -> UnaMigrationProcessType.ACTS_DISAGREEMENT
            GK_ACTS_DISAGREEMENT -> UnaMigrationProcessType.GK_ACTS_DISAGREEMENT
            BASKET_PRODUCTS -> UnaMigrationProcessType.BASKET_PRODUCTS
            POST_PRODUCTS -> UnaMigrationProcessType.POST_PRODUCTS
            FIVE_POST -> UnaMigrationProcessType.FIVE_POST
            POST_RC -> UnaMigrationProcessType.POST_RC
            PALLET_SORTING_RC -> UnaMigrationProcessType.PALLET_SORTING_RC
            MANUFACTURE -> UnaMigrationProcessType.MANUFACTURE
            MAIN_CASH_BOX -> UnaMigrationProcessType.MAIN_CASH_BOX
            GK_MAIN_CASH_BOX -> UnaMigrationProcessType.GK_MAIN_CASH_BOX
            MARKDOWN -> UnaMigrationProcessType.MARKDOWN
            GK_MARKDOWN -> UnaMigrationProcessType.GK_MARKDOWN
            MARKDOWN_INDIGO -> UnaMigrationProcessType.MARKDOWN_INDIGO
            INNER_MARKING -> UnaMigrationProcessType.INNER_MARKING
            // "aura_write_off" maps to WRITE_OFF, not to WRITE_OFF_MRM.
            WRITE_OFF -> UnaMigrationProcessType.WRITE_OFF
            QUALITY_HOUR -> UnaMigrationProcessType.QUALITY_HOUR
            APPEALS_TO_GOVERNMENT -> UnaMigrationProcessType.APPEALS_TO_GOVERNMENT
            MANAGE_RC -> UnaMigrationProcessType.MANAGE_RC
            PRICE_TAGS_VERIFICATION -> UnaMigrationProcessType.PRICE_TAGS_VERIFICATION
            RETURN_AND_RELOCATION -> UnaMigrationProcessType.RETURN_AND_RELOCATION
            GK_RETURN_AND_RELOCATION -> UnaMigrationProcessType.GK_RETURN_AND_RELOCATION
            PROMO_LIST -> UnaMigrationProcessType.PROMO_LIST
            WRITE_OFF_MRM -> UnaMigrationProcessType.WRITE_OFF_MRM
            OS_WRITE_OFF -> UnaMigrationProcessType.OS_WRITE_OFF
            CHECK_EXPIRATION_DATES -> UnaMigrationProcessType.CHECK_EXPIRATION_DATES
            SEAL_CONTROL -> UnaMigrationProcessType.SEAL_CONTROL
            EXPIRATION_DATES_CALCULATOR -> UnaMigrationProcessType.EXPIRATION_DATES_CALCULATOR
            GK_PRINT_LABEL_AUTO_DISCOUNT -> UnaMigrationProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT
            GK_ITEM_STORAGES -> UnaMigrationProcessType.GK_ITEM_STORAGES
            GK_REQUEST_MARK -> UnaMigrationProcessType.GK_REQUEST_MARK
            ORDERING_SUPPLIES -> UnaMigrationProcessType.ORDERING_SUPPLIES
            ORDERING_CAPEX -> UnaMigrationProcessType.ORDERING_CAPEX
            SHOP_EQUIPMENT_REGISTRY -> UnaMigrationProcessType.SHOP_EQUIPMENT_REGISTRY
            PLANOGRAM_LIST -> UnaMigrationProcessType.PLANOGRAM_LIST
            PERSONAL_SALES -> UnaMigrationProcessType.PERSONAL_SALES
            // A new enum entry must also get a constant and a branch here, or a response can never
            // produce it.
            MARKING_CHECK -> UnaMigrationProcessType.MARKING_CHECK
            else -> null
        }
    }
}
