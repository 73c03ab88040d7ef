/*
 * Names the columns expired products can be ordered by: every ExpiredProductsCategory field except
 * updatedAt.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model

enum class ExpiredProductsOrderField {
    PLU,
    UI3,
    NAME,
    STOCK,
    LOSSES,
    SUPPLY_DATE,
    SHELF_LIFE,
    DAYS_OF_EXPIRED_PRODUCT,
    LOSSES_COST,
}
