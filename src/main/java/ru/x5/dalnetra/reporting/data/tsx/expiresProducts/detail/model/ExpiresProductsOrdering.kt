/*
 * Ordering values for the remote expiring-products detail query. Each ascending value is a field
 * key, and its descending partner is the same key with a leading minus.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.model

/**
 * Read by toRemoteOrdering, which picks one of these constants for each field and direction pair.
 */
object ExpiresProductsOrdering {
    const val PLU_ASC = "plu"
    const val PLU_DESC = "-plu"
    const val NAME_ASC = "name"
    const val NAME_DESC = "-name"
    const val UI2_ASC = "ui2"
    const val UI2_DESC = "-ui2"
    const val SUPPLY_DATE_ASC = "supply_date"
    const val SUPPLY_DATE_DESC = "-supply_date"
    const val SHELF_LIFE_ASC = "shelf_life"
    const val SHELF_LIFE_DESC = "-shelf_life"
    /**
     * The days-to pair uses the longer key "days_to_expired_product".
     */
    const val DAYS_TO_ASC = "days_to_expired_product"
    const val DAYS_TO_DESC = "-days_to_expired_product"
    const val STOCK_ASC = "stock"
    const val STOCK_DESC = "-stock"
    const val LOSSES_ASC = "losses"
    const val LOSSES_DESC = "-losses"
    const val LOSSES_COST_ASC = "losses_cost"
    const val LOSSES_COST_DESC = "-losses_cost"
}
