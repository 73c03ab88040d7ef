/*
 * Translates the domain sort choice into the string used as the order query parameter. The string
 * is the snake_case field name, and a leading minus marks descending order. A null result means no
 * explicit ordering. This happens for the DEFAULT field whatever the direction, and for any field
 * with DEFAULT direction.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionOrderField
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * There is no else branch, so adding a new field or direction constant forces a matching mapping
 * here before the code compiles.
 */
internal fun CafeProductionSort.toRemoteOrdering(): String? = when (this.field) {
    // The direction is ignored here: DEFAULT paired with ASC or DESC still yields null.
    CafeProductionOrderField.DEFAULT -> null
    CafeProductionOrderField.RAW_PLU_ID -> when (this.direction) {
        SortDirection.ASC -> "raw_plu_id"
        // For example, RAW_PLU_ID with DESC gives "-raw_plu_id", and with ASC gives "raw_plu_id".
        SortDirection.DESC -> "-raw_plu_id"
        // DEFAULT direction yields null for every field, the same as having no sort.
        SortDirection.DEFAULT -> null
    }
    CafeProductionOrderField.PLU_GP -> when (this.direction) {
        SortDirection.ASC -> "plu_gp"
        SortDirection.DESC -> "-plu_gp"
        SortDirection.DEFAULT -> null
    }
    CafeProductionOrderField.PLU_NM -> when (this.direction) {
        SortDirection.ASC -> "plu_nm"
        SortDirection.DESC -> "-plu_nm"
        SortDirection.DEFAULT -> null
    }
    CafeProductionOrderField.UOM -> when (this.direction) {
        SortDirection.ASC -> "uom"
        SortDirection.DESC -> "-uom"
        SortDirection.DEFAULT -> null
    }
    CafeProductionOrderField.SALES_PLAN_MORNING_CNT -> when (this.direction) {
        SortDirection.ASC -> "sales_plan_morning_cnt"
        // The same prefix rule applies to every field, e.g. SALES_PLAN_MORNING_CNT with DESC gives
        // "-sales_plan_morning_cnt".
        SortDirection.DESC -> "-sales_plan_morning_cnt"
        SortDirection.DEFAULT -> null
    }
    CafeProductionOrderField.SALES_PLAN_NOON_CNT -> when (this.direction) {
        SortDirection.ASC -> "sales_plan_noon_cnt"
        SortDirection.DESC -> "-sales_plan_noon_cnt"
        SortDirection.DEFAULT -> null
    }
    CafeProductionOrderField.SALES_PLAN_EVENING_CNT -> when (this.direction) {
        SortDirection.ASC -> "sales_plan_evening_cnt"
        SortDirection.DESC -> "-sales_plan_evening_cnt"
        SortDirection.DEFAULT -> null
    }
    CafeProductionOrderField.SALES_PLAN_TOTAL_CNT -> when (this.direction) {
        SortDirection.ASC -> "sales_plan_total_cnt"
        SortDirection.DESC -> "-sales_plan_total_cnt"
        SortDirection.DEFAULT -> null
    }
    CafeProductionOrderField.ASSORTMENT_TYPE -> when (this.direction) {
        SortDirection.ASC -> "assortment_type"
        // ASSORTMENT_TYPE sorts by "assortment_type", not by the assortmentTypeFmt value the
        // mapper also carries.
        SortDirection.DESC -> "-assortment_type"
        SortDirection.DEFAULT -> null
    }
}
