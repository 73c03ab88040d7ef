/*
 * Turns the user's chosen sort column and direction into the ordering string sent to the server,
 * or null when no ordering should be sent. Each field maps to one snake_case name. Descending
 * order prefixes that name with a minus sign.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXOrderField
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Returns null whenever the field or the direction is DEFAULT. Both `when` levels are exhaustive,
 * so adding an enum value to either type stops compilation until a mapping is written here.
 */
fun BakeryTSXSort.toRemoteOrdering(): String? {
    return when(field) {
        BakeryTSXOrderField.DEFAULT -> null
        // For example, RAW_PLU_ID with DESC yields "-raw_plu_id", with ASC "raw_plu_id", and with
        // DEFAULT null.
        BakeryTSXOrderField.RAW_PLU_ID -> when(direction) {
            SortDirection.ASC -> "raw_plu_id"
            SortDirection.DESC -> "-raw_plu_id"
            SortDirection.DEFAULT -> null
        }
        BakeryTSXOrderField.PLU_GP -> when (direction) {
            SortDirection.ASC -> "plu_gp"
            SortDirection.DESC -> "-plu_gp"
            SortDirection.DEFAULT -> null
        }
        BakeryTSXOrderField.PLU_NM -> when (direction) {
            SortDirection.ASC -> "plu_nm"
            SortDirection.DESC -> "-plu_nm"
            SortDirection.DEFAULT -> null
        }
        BakeryTSXOrderField.UOM -> when (direction) {
            SortDirection.ASC -> "uom"
            SortDirection.DESC -> "-uom"
            SortDirection.DEFAULT -> null
        }
        // The three sales-plan periods and their total each map to a separate count column.
        BakeryTSXOrderField.SALES_MORNING -> when (direction) {
            SortDirection.ASC -> "sales_plan_morning_cnt"
            SortDirection.DESC -> "-sales_plan_morning_cnt"
            SortDirection.DEFAULT -> null
        }
        BakeryTSXOrderField.SALES_NOON -> when (direction) {
            SortDirection.ASC -> "sales_plan_noon_cnt"
            SortDirection.DESC -> "-sales_plan_noon_cnt"
            SortDirection.DEFAULT -> null
        }
        BakeryTSXOrderField.SALES_EVENING -> when (direction) {
            SortDirection.ASC -> "sales_plan_evening_cnt"
            SortDirection.DESC -> "-sales_plan_evening_cnt"
            SortDirection.DEFAULT -> null
        }
        BakeryTSXOrderField.SALES_TOTAL -> when (direction) {
            SortDirection.ASC -> "sales_plan_total_cnt"
            SortDirection.DESC -> "-sales_plan_total_cnt"
            SortDirection.DEFAULT -> null
        }
        BakeryTSXOrderField.ASSORTMENT_TYPE -> when (direction) {
            SortDirection.ASC -> "assortment_type"
            SortDirection.DESC -> "-assortment_type"
            SortDirection.DEFAULT -> null
        }
        BakeryTSXOrderField.BAKING_PROGRAM_CODE -> when (direction) {
            SortDirection.ASC -> "baking_program_code"
            SortDirection.DESC -> "-baking_program_code"
            SortDirection.DEFAULT -> null
        }
        // The enum name drops the "_cnt" suffix that the server-side name carries.
        BakeryTSXOrderField.PLU_ON_BAKING_SHEET -> when (direction) {
            SortDirection.ASC -> "plu_on_baking_sheet_cnt"
            SortDirection.DESC -> "-plu_on_baking_sheet_cnt"
            SortDirection.DEFAULT -> null
        }
    }
}
