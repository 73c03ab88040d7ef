/*
 * Builds the ordering string for a sort request from its field and direction. Each order field has
 * a snake_case name, written bare for ascending and with a leading minus for descending. A default
 * direction gives null for any field.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderField
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

internal object GoodsWithoutMovementSortMapper : (GoodsWithoutMovementSort) -> String? {

    override fun invoke(sort: GoodsWithoutMovementSort): String? {
        // This when is the return value, so it must cover every order field, and a new enum value
        // will not compile until it gets a pair here. For example, STOCK with DESC yields
        // "-stock".
        return when (sort.field) {
            GoodsWithoutMovementOrderField.PLU -> sort.getOrdering("plu", "-plu")
            GoodsWithoutMovementOrderField.NAME -> sort.getOrdering("name", "-name")
            GoodsWithoutMovementOrderField.UI3 -> sort.getOrdering("ui3", "-ui3")
            GoodsWithoutMovementOrderField.LAST_SUPPLY_DATE -> sort.getOrdering(
                "last_supply_date",
                "-last_supply_date"
            )
            GoodsWithoutMovementOrderField.LAST_SALES_DATE -> sort.getOrdering(
                "last_sales_date",
                "-last_sales_date"
            )
            GoodsWithoutMovementOrderField.STOCK -> sort.getOrdering("stock", "-stock")
            GoodsWithoutMovementOrderField.DAYS_WITHOUT_SUPPLY -> sort.getOrdering(
                "days_without_supply",
                "-days_without_supply"
            )
            GoodsWithoutMovementOrderField.DAYS_WITHOUT_MOVE -> sort.getOrdering(
                "days_without_move",
                "-days_without_move"
            )
        }
    }

    /**
     * Picks one of the two prepared strings by the sort's direction. DEFAULT returns null, so a
     * request sorted by PLU with the DEFAULT direction carries no ordering at all.
     */
    private fun GoodsWithoutMovementSort.getOrdering(asc: String, desc: String): String? {
        return when (direction) {
            SortDirection.ASC -> asc
            SortDirection.DESC -> desc
            SortDirection.DEFAULT -> null
        }
    }
}
