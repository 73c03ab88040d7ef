/*
 * Converts a bakery detail sort request into an ordering string, or null when the request carries
 * no explicit direction. invoke picks the pair of ascending and descending constants from
 * BakeryOrderingData that matches the sort field. getOrdering then chooses one of the pair by the
 * request's direction. A descending string is always the ascending one with a leading minus sign,
 * so the field decides the key and the direction decides only the prefix.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.mapper

import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.BAKING_ORDER_NO_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.BAKING_ORDER_NO_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.BAKING_PROGRAM_CODE_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.BAKING_PROGRAM_CODE_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.DEFROSTING_TIME_MIN_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.DEFROSTING_TIME_MIN_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.PLU_ID_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.PLU_ID_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.PLU_NM_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.PLU_NM_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.PLU_ON_BAKING_SHEET_CNT_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.PLU_ON_BAKING_SHEET_CNT_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_PLAN_EVENING_CNT_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_PLAN_EVENING_CNT_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_PLAN_MORNING_CNT_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_PLAN_MORNING_CNT_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_PLAN_NOON_CNT_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_PLAN_NOON_CNT_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_PLAN_TOTAL_CNT_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_PLAN_TOTAL_CNT_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_WEEK_AGO_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.SALES_WEEK_AGO_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.STOCK_FACT_UOM_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.STOCK_FACT_UOM_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.TURNOVER_SALES_UOM_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.TURNOVER_SALES_UOM_DESC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.WRITEOFFS_WEEK_ASC
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model.BakeryOrderingData.WRITEOFFS_WEEK_DESC
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting.BakeryDetailSort
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting.BakeryDetailSortField
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Implementing the function type lets callers apply the object directly, as
 * BakerySortMapper(sort), or pass it wherever a (BakeryDetailSort) -> String? is expected.
 */
internal object BakerySortMapper : ((BakeryDetailSort) -> String?) {
    override fun invoke(sort: BakeryDetailSort): String? {
        // The when is used as a value and has no else branch, so it compiles only while it covers
        // every BakeryDetailSortField value. Adding a field means adding a branch here and a pair
        // of constants in BakeryOrderingData.
        return when (sort.field) {
            // Example: field PLU_ID with direction ASC gives "plu_id", with DESC gives "-plu_id",
            // and with DEFAULT gives null.
            BakeryDetailSortField.PLU_ID ->
                getOrdering(sort, PLU_ID_ASC, PLU_ID_DESC)
            BakeryDetailSortField.PLU_NM ->
                getOrdering(sort, PLU_NM_ASC, PLU_NM_DESC)
            BakeryDetailSortField.SALES_PLAN_TOTAL_CNT ->
                getOrdering(sort, SALES_PLAN_TOTAL_CNT_ASC, SALES_PLAN_TOTAL_CNT_DESC)
            BakeryDetailSortField.SALES_PLAN_MORNING_CNT ->
                getOrdering(sort, SALES_PLAN_MORNING_CNT_ASC, SALES_PLAN_MORNING_CNT_DESC)
            BakeryDetailSortField.SALES_PLAN_NOON_CNT ->
                getOrdering(sort, SALES_PLAN_NOON_CNT_ASC, SALES_PLAN_NOON_CNT_DESC)
            BakeryDetailSortField.SALES_PLAN_EVENING_CNT ->
                getOrdering(sort, SALES_PLAN_EVENING_CNT_ASC, SALES_PLAN_EVENING_CNT_DESC)
            // The returned key is not the field name: ASC gives "turnover_sales_uom_amt", with an
            // _amt suffix.
            BakeryDetailSortField.TURNOVER_SALES_UOM ->
                getOrdering(sort, TURNOVER_SALES_UOM_ASC, TURNOVER_SALES_UOM_DESC)
            BakeryDetailSortField.STOCK_FACT_UOM ->
                getOrdering(sort, STOCK_FACT_UOM_ASC, STOCK_FACT_UOM_DESC)
            BakeryDetailSortField.SALES_WEEK_AGO ->
                getOrdering(sort, SALES_WEEK_AGO_ASC, SALES_WEEK_AGO_DESC)
            // ASC here returns "writeoffs_week_ago", not a key spelled like the field.
            BakeryDetailSortField.WRITEOFFS_WEEK ->
                getOrdering(sort, WRITEOFFS_WEEK_ASC, WRITEOFFS_WEEK_DESC)
            BakeryDetailSortField.BAKING_ORDER_NO ->
                getOrdering(sort, BAKING_ORDER_NO_ASC, BAKING_ORDER_NO_DESC)
            BakeryDetailSortField.DEFROSTING_TIME_MIN ->
                getOrdering(sort, DEFROSTING_TIME_MIN_ASC, DEFROSTING_TIME_MIN_DESC)
            BakeryDetailSortField.BAKING_PROGRAM_CODE ->
                getOrdering(sort, BAKING_PROGRAM_CODE_ASC, BAKING_PROGRAM_CODE_DESC)
            BakeryDetailSortField.PLU_ON_BAKING_SHEET_CNT ->
                getOrdering(sort, PLU_ON_BAKING_SHEET_CNT_ASC, PLU_ON_BAKING_SHEET_CNT_DESC)
        }
    }
    
    /**
     * The return type is inferred as String? because the DEFAULT branch yields null. The when is
     * exhaustive over the three SortDirection values, so a new direction would need a branch here.
     */
    private fun getOrdering(domainModel: BakeryDetailSort, ascOrdering: String, descOrdering: String) = when (domainModel.direction) {
        SortDirection.ASC -> ascOrdering
        SortDirection.DESC -> descOrdering
        // DEFAULT discards both strings, so any field with this direction maps to null.
        SortDirection.DEFAULT -> null
    }
}
