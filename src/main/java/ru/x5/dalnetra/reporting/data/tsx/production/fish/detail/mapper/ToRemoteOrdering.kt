/*
 * Converts the chosen sort field and direction into the ordering string for the remote API, or
 * null when no ordering applies.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXOrderField
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * DEFAULT always returns null whatever the direction, so the request carries no explicit ordering.
 */
fun FishTSXSort.toRemoteOrdering(): String? = when (field) {
    FishTSXOrderField.DEFAULT -> null
    // Ascending uses the bare field name and descending prefixes a minus, so RAW_PLU_ID with DESC
    // gives "-raw_plu_id"; any other direction value falls to else and gives null.
    FishTSXOrderField.RAW_PLU_ID -> when (direction) {
        SortDirection.ASC -> "raw_plu_id"
        SortDirection.DESC -> "-raw_plu_id"
        else -> null
    }

    FishTSXOrderField.PLU_GP -> when (direction) {
        SortDirection.ASC -> "plu_gp"
        SortDirection.DESC -> "-plu_gp"
        else -> null
    }

    FishTSXOrderField.PLU_NM -> when (direction) {
        SortDirection.ASC -> "plu_nm"
        SortDirection.DESC -> "-plu_nm"
        else -> null
    }

    FishTSXOrderField.SALES_MORNING -> when (direction) {
        SortDirection.ASC -> "sales_plan_morning_cnt"
        SortDirection.DESC -> "-sales_plan_morning_cnt"
        else -> null
    }

    FishTSXOrderField.SALES_NOON -> when (direction) {
        SortDirection.ASC -> "sales_plan_noon_cnt"
        SortDirection.DESC -> "-sales_plan_noon_cnt"
        else -> null
    }

    FishTSXOrderField.SALES_EVENING -> when (direction) {
        SortDirection.ASC -> "sales_plan_evening_cnt"
        SortDirection.DESC -> "-sales_plan_evening_cnt"
        else -> null
    }

    // Each field's string here is the response field name in snake case, so sorting by total sales
    // plan sends "sales_plan_total_cnt".
    FishTSXOrderField.SALES_TOTAL -> when (direction) {
        SortDirection.ASC -> "sales_plan_total_cnt"
        SortDirection.DESC -> "-sales_plan_total_cnt"
        else -> null
    }

    FishTSXOrderField.ASSORTMENT_TYPE -> when (direction) {
        SortDirection.ASC -> "assortment_type"
        SortDirection.DESC -> "-assortment_type"
        else -> null
    }
}
