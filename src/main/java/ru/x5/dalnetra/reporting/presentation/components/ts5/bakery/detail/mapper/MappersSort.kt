/*
 * Converts the bakery detail sort between the domain and UI layers in both directions. Each of the
 * fourteen fields maps one to one to the constant with the same name in the other type. Each sort
 * conversion pairs a field conversion with the shared data-table direction conversion. As a
 * result, converting a field to UI and back returns the field you started with.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting.BakeryDetailSort
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting.BakeryDetailSortField
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakerySortUi

fun BakeryDetailSortField.toUi(): BakeryOrderFieldUi = when (this) {
    BakeryDetailSortField.PLU_ID -> BakeryOrderFieldUi.PLU_ID
    BakeryDetailSortField.PLU_NM -> BakeryOrderFieldUi.PLU_NM
    BakeryDetailSortField.SALES_PLAN_TOTAL_CNT -> BakeryOrderFieldUi.SALES_PLAN_TOTAL_CNT
    BakeryDetailSortField.SALES_PLAN_MORNING_CNT -> BakeryOrderFieldUi.SALES_PLAN_MORNING_CNT
    BakeryDetailSortField.SALES_PLAN_NOON_CNT -> BakeryOrderFieldUi.SALES_PLAN_NOON_CNT
    BakeryDetailSortField.SALES_PLAN_EVENING_CNT -> BakeryOrderFieldUi.SALES_PLAN_EVENING_CNT
    BakeryDetailSortField.TURNOVER_SALES_UOM -> BakeryOrderFieldUi.TURNOVER_SALES_UOM
    BakeryDetailSortField.STOCK_FACT_UOM -> BakeryOrderFieldUi.STOCK_FACT_UOM
    BakeryDetailSortField.SALES_WEEK_AGO -> BakeryOrderFieldUi.SALES_WEEK_AGO
    BakeryDetailSortField.WRITEOFFS_WEEK -> BakeryOrderFieldUi.WRITEOFFS_WEEK
    BakeryDetailSortField.BAKING_ORDER_NO -> BakeryOrderFieldUi.BAKING_ORDER_NO
    BakeryDetailSortField.DEFROSTING_TIME_MIN -> BakeryOrderFieldUi.DEFROSTING_TIME_MIN
    BakeryDetailSortField.BAKING_PROGRAM_CODE -> BakeryOrderFieldUi.BAKING_PROGRAM_CODE
    BakeryDetailSortField.PLU_ON_BAKING_SHEET_CNT -> BakeryOrderFieldUi.PLU_ON_BAKING_SHEET_CNT
}

/**
 * Builds the UI sort from its two parts. The direction is converted by the shared data-table toUi
 * imported above, not by anything defined in this file.
 */
fun BakeryDetailSort.toUi(): BakerySortUi = BakerySortUi(
    field = field.toUi(),
    direction = direction.toUi()
)

/**
 * The exact inverse of BakeryDetailSortField.toUi. For example, SALES_WEEK_AGO maps to the UI
 * constant SALES_WEEK_AGO and back to the same domain constant. Like that function, it has no else
 * branch, so a new UI constant also needs a branch here.
 */
fun BakeryOrderFieldUi.toDomain(): BakeryDetailSortField = when (this) {
    BakeryOrderFieldUi.PLU_ID -> BakeryDetailSortField.PLU_ID
    BakeryOrderFieldUi.PLU_NM -> BakeryDetailSortField.PLU_NM
    BakeryOrderFieldUi.SALES_PLAN_TOTAL_CNT -> BakeryDetailSortField.SALES_PLAN_TOTAL_CNT
    BakeryOrderFieldUi.SALES_PLAN_MORNING_CNT -> BakeryDetailSortField.SALES_PLAN_MORNING_CNT
    BakeryOrderFieldUi.SALES_PLAN_NOON_CNT -> BakeryDetailSortField.SALES_PLAN_NOON_CNT
    BakeryOrderFieldUi.SALES_PLAN_EVENING_CNT -> BakeryDetailSortField.SALES_PLAN_EVENING_CNT
    BakeryOrderFieldUi.TURNOVER_SALES_UOM -> BakeryDetailSortField.TURNOVER_SALES_UOM
    BakeryOrderFieldUi.STOCK_FACT_UOM -> BakeryDetailSortField.STOCK_FACT_UOM
    BakeryOrderFieldUi.SALES_WEEK_AGO -> BakeryDetailSortField.SALES_WEEK_AGO
    BakeryOrderFieldUi.WRITEOFFS_WEEK -> BakeryDetailSortField.WRITEOFFS_WEEK
    BakeryOrderFieldUi.BAKING_ORDER_NO -> BakeryDetailSortField.BAKING_ORDER_NO
    BakeryOrderFieldUi.DEFROSTING_TIME_MIN -> BakeryDetailSortField.DEFROSTING_TIME_MIN
    BakeryOrderFieldUi.BAKING_PROGRAM_CODE -> BakeryDetailSortField.BAKING_PROGRAM_CODE
    BakeryOrderFieldUi.PLU_ON_BAKING_SHEET_CNT -> BakeryDetailSortField.PLU_ON_BAKING_SHEET_CNT
}

fun BakerySortUi.toDomain(): BakeryDetailSort = BakeryDetailSort(
    field = field.toDomain(),
    direction = direction.toDomain()
)
