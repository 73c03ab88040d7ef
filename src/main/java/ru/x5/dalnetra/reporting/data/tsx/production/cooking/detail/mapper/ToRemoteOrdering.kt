/*
 * Turns a domain sort choice into the ordering string sent to the server. Each order field has its
 * own snake_case server name. Ascending sends the bare name and descending sends the prefixed
 * name. The function returns null, meaning no ordering, whenever the field or the direction is
 * DEFAULT.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXOrderField
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

// Builds the server ordering key; a leading "-" means descending order
internal fun CookingTSXSort.toRemoteOrdering(): String? = when (field) {
    // A DEFAULT field gives null whatever the direction is.
    CookingTSXOrderField.DEFAULT -> null
    CookingTSXOrderField.RAW_PLU_ID -> when (direction) {
        SortDirection.ASC -> "raw_plu_id"
        SortDirection.DESC -> "-raw_plu_id"
        // A real field with DEFAULT direction also sends no ordering, so both enums must be
        // non-default to sort.
        SortDirection.DEFAULT -> null
    }
    CookingTSXOrderField.PLU_GP -> when (direction) {
        SortDirection.ASC -> "plu_gp"
        SortDirection.DESC -> "-plu_gp"
        SortDirection.DEFAULT -> null
    }
    CookingTSXOrderField.PLU_NM -> when (direction) {
        SortDirection.ASC -> "plu_nm"
        SortDirection.DESC -> "-plu_nm"
        SortDirection.DEFAULT -> null
    }
    CookingTSXOrderField.UOM -> when (direction) {
        SortDirection.ASC -> "uom"
        SortDirection.DESC -> "-uom"
        SortDirection.DEFAULT -> null
    }
    // The server names of the sales fields differ from the enum names. For example, SALES_MORNING
    // with DESC gives "-sales_plan_morning_cnt".
    CookingTSXOrderField.SALES_MORNING -> when (direction) {
        SortDirection.ASC -> "sales_plan_morning_cnt"
        SortDirection.DESC -> "-sales_plan_morning_cnt"
        SortDirection.DEFAULT -> null
    }
    CookingTSXOrderField.SALES_NOON -> when (direction) {
        SortDirection.ASC -> "sales_plan_noon_cnt"
        SortDirection.DESC -> "-sales_plan_noon_cnt"
        SortDirection.DEFAULT -> null
    }
    CookingTSXOrderField.SALES_EVENING -> when (direction) {
        SortDirection.ASC -> "sales_plan_evening_cnt"
        SortDirection.DESC -> "-sales_plan_evening_cnt"
        SortDirection.DEFAULT -> null
    }
    CookingTSXOrderField.SALES_TOTAL -> when (direction) {
        SortDirection.ASC -> "sales_plan_total_cnt"
        SortDirection.DESC -> "-sales_plan_total_cnt"
        SortDirection.DEFAULT -> null
    }
    // For example, ASSORTMENT_TYPE with ASC gives "assortment_type".
    CookingTSXOrderField.ASSORTMENT_TYPE -> when (direction) {
        SortDirection.ASC -> "assortment_type"
        SortDirection.DESC -> "-assortment_type"
        SortDirection.DEFAULT -> null
    }
}
