/*
 * Translates the domain sort choice, a field plus a direction, into an ordering string taken from
 * GoodsStockOrdering. The when over the field picks that field's ascending/descending pair, and
 * the private getOrdering extension then chooses one string from the pair by direction. A DEFAULT
 * direction yields null for any field.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.model.GoodsStockOrdering
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockOrderField
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

internal object GoodsStockSortMapper : (GoodsStockSort) -> String? {
    /**
     * This when has no else branch, so adding a new GoodsStockOrderField value stops compilation
     * until it is mapped here.
     */
    override fun invoke(sort: GoodsStockSort): String? =
        when (sort.field) {
            GoodsStockOrderField.PLU_ID -> sort.getOrdering(
                asc = GoodsStockOrdering.PLU_ID_ASC,
                desc = GoodsStockOrdering.PLU_ID_DESC
            )

            GoodsStockOrderField.UI2 -> sort.getOrdering(
                asc = GoodsStockOrdering.UI2_ASC,
                desc = GoodsStockOrdering.UI2_DESC
            )

            GoodsStockOrderField.PLU_NM -> sort.getOrdering(
                asc = GoodsStockOrdering.PLU_NM_ASC,
                desc = GoodsStockOrdering.PLU_NM_DESC
            )

            GoodsStockOrderField.STOCK_DAYS -> sort.getOrdering(
                asc = GoodsStockOrdering.STOCK_DAYS_ASC,
                desc = GoodsStockOrdering.STOCK_DAYS_DESC
            )

            // SALES_NUM is paired with constants whose value is sales_sum, so this field sorts by
            // that key.
            GoodsStockOrderField.SALES_NUM -> sort.getOrdering(
                asc = GoodsStockOrdering.SALES_NUM_ASC,
                desc = GoodsStockOrdering.SALES_NUM_DESC
            )

            GoodsStockOrderField.SALES_AVG -> sort.getOrdering(
                asc = GoodsStockOrdering.SALES_AVG_ASC,
                desc = GoodsStockOrdering.SALES_AVG_DESC
            )

            GoodsStockOrderField.STOCK_FACT -> sort.getOrdering(
                asc = GoodsStockOrdering.STOCK_FACT_ASC,
                desc = GoodsStockOrdering.STOCK_FACT_DESC
            )

            GoodsStockOrderField.LAST_SALE_DT -> sort.getOrdering(
                asc = GoodsStockOrdering.LAST_SALE_DT_ASC,
                desc = GoodsStockOrdering.LAST_SALE_DT_DESC
            )

            GoodsStockOrderField.LAST_DELIVERED_DT -> sort.getOrdering(
                asc = GoodsStockOrdering.LAST_DELIVERED_DT_ASC,
                desc = GoodsStockOrdering.LAST_DELIVERED_DT_DESC
            )
        }

    /**
     * Picks the ascending or descending string by the sort's direction; for example, PLU_ID with
     * DESC returns "-plu_id".
     */
    private fun GoodsStockSort.getOrdering(
        asc: String,
        desc: String
    ): String? =
        when (direction) {
            SortDirection.ASC -> asc
            SortDirection.DESC -> desc
            // DEFAULT ignores both arguments and returns null, so the result carries no ordering.
            SortDirection.DEFAULT -> null
        }
}
