/*
 * Builds the ordering parameter value for the expired-products detail list from the chosen sort
 * field and direction. Each field has a plain name for ascending order and the same name with a
 * leading minus for descending order, and getOrdering picks between them or returns null. Because
 * the when is an expression, it must be exhaustive, so a new order field will not compile until it
 * gets a branch here.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsOrderField
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

internal object ExpiredProductsSortMapper : (ExpiredProductsSort) -> String? {
    override fun invoke(sort: ExpiredProductsSort): String? {
        // Example: SUPPLY_DATE with DESC gives "-supply_date", with ASC gives "supply_date", and
        // with DEFAULT gives null.
        return when (sort.field) {
            ExpiredProductsOrderField.PLU -> {
                sort.getOrdering("plu", "-plu")
            }
            ExpiredProductsOrderField.UI3 -> {
                sort.getOrdering("ui3", "-ui3")
            }
            ExpiredProductsOrderField.NAME -> {
                sort.getOrdering("name", "-name")
            }
            ExpiredProductsOrderField.STOCK -> {
                sort.getOrdering("stock", "-stock")
            }
            ExpiredProductsOrderField.LOSSES -> {
                sort.getOrdering("losses", "-losses")
            }
            ExpiredProductsOrderField.SUPPLY_DATE -> {
                sort.getOrdering("supply_date", "-supply_date")
            }
            ExpiredProductsOrderField.SHELF_LIFE -> {
                sort.getOrdering("shelf_life", "-shelf_life")
            }
            ExpiredProductsOrderField.DAYS_OF_EXPIRED_PRODUCT -> {
                // Every parameter name here equals the lowercased enum constant name, including
                // compound ones such as this one.
                sort.getOrdering("days_of_expired_product", "-days_of_expired_product")
            }
            ExpiredProductsOrderField.LOSSES_COST -> {
                sort.getOrdering("losses_cost", "-losses_cost")
            }
        }
    }

    // Default direction means no ordering parameter
    private fun ExpiredProductsSort.getOrdering(
        asc: String,
        desc: String
    ): String? {
        // The literals are returned as given, so the minus-prefix convention depends only on the
        // pairs passed in by invoke.
        return when (this.direction) {
            SortDirection.ASC -> asc
            SortDirection.DESC -> desc
            SortDirection.DEFAULT -> null
        }
    }
}
