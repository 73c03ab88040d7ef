/*
 * Groups string ordering keys for expired-product details, with each field key offered in an
 * ascending and a descending form.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.model

object ExpiredProductsOrdering {
    const val DAYS_OF_EXPIRED_PRODUCT_ASC = "days_of_expired_product"
    /**
     * A leading minus marks the descending variant of a field key, and the bare key is the
     * ascending one, for example "losses" and "-losses".
     */
    const val DAYS_OF_EXPIRED_PRODUCT_DESC = "-days_of_expired_product"
    const val LOSSES_ASC = "losses"
    const val LOSSES_DESC = "-losses"
    const val LOSSES_COST_ASC = "losses_cost"
    const val LOSSES_COST_DESC = "-losses_cost"
    const val NAME_DESC = "-name"
    const val NAME_ASC = "name"
    const val PLU_ASC = "plu"
    const val PLU_DESC = "-plu"
    const val STOCK_ASC = "stock"
    const val STOCK_DESC = "-stock"
    const val SHELF_LIFE_ASC = "shelf_life"
    const val SHELF_LIFE_DESC = "-shelf_life"
    const val UI3_ASC = "ui3"
    const val UI3_DESC = "-ui3"
    const val SUPPLY_DATE_ASC = "supply_date"
    const val SUPPLY_DATE_DESC = "-supply_date"
}
