/*
 * Builds the ordering value sent to the remote API from a sort choice: the field's snake_case
 * name, with a leading minus for descending. Example: RAW_PLU_ID with DESC gives "-raw_plu_id",
 * and with ASC gives "raw_plu_id".
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryOrderField
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultrySort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Null means no ordering is requested. This happens for the DEFAULT field whatever the direction,
 * and for any field whose direction is DEFAULT. Because this when expression has no else branch, a
 * new PoultryOrderField or SortDirection value must be handled here before the code compiles.
 */
fun PoultrySort.toRemoteOrdering(): String? = when (field) {
    // The direction is not checked here, so a direction chosen for the default field is dropped.
    PoultryOrderField.DEFAULT -> null
    PoultryOrderField.RAW_PLU_ID -> when (direction) {
        SortDirection.ASC -> "raw_plu_id"
        SortDirection.DESC -> "-raw_plu_id"
        SortDirection.DEFAULT -> null
    }
    PoultryOrderField.PLU_GP -> when (direction) {
        SortDirection.ASC -> "plu_gp"
        SortDirection.DESC -> "-plu_gp"
        SortDirection.DEFAULT -> null
    }
    PoultryOrderField.PLU_NM -> when (direction) {
        SortDirection.ASC -> "plu_nm"
        SortDirection.DESC -> "-plu_nm"
        SortDirection.DEFAULT -> null
    }
    PoultryOrderField.SALES_PLAN_MORNING_CNT -> when (direction) {
        SortDirection.ASC -> "sales_plan_morning_cnt"
        SortDirection.DESC -> "-sales_plan_morning_cnt"
        SortDirection.DEFAULT -> null
    }
    PoultryOrderField.SALES_PLAN_NOON_CNT -> when (direction) {
        SortDirection.ASC -> "sales_plan_noon_cnt"
        SortDirection.DESC -> "-sales_plan_noon_cnt"
        SortDirection.DEFAULT -> null
    }
    PoultryOrderField.SALES_PLAN_EVENING_CNT -> when (direction) {
        SortDirection.ASC -> "sales_plan_evening_cnt"
        SortDirection.DESC -> "-sales_plan_evening_cnt"
        SortDirection.DEFAULT -> null
    }
    PoultryOrderField.SALES_PLAN_TOTAL_CNT -> when (direction) {
        SortDirection.ASC -> "sales_plan_total_cnt"
        SortDirection.DESC -> "-sales_plan_total_cnt"
        SortDirection.DEFAULT -> null
    }
    PoultryOrderField.ASSORTMENT_TYPE -> when (direction) {
        SortDirection.ASC -> "assortment_type"
        SortDirection.DESC -> "-assortment_type"
        SortDirection.DEFAULT -> null
    }
}
