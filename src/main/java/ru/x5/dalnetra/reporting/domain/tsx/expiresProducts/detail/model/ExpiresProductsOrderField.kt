/*
 * Lists the fields an expires-products list can be ordered by, plus DEFAULT.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model

enum class ExpiresProductsOrderField {
    DEFAULT,
    PLU,
    NAME,
    UI2,
    SUPPLY_DATE,
    SHELF_LIFE,
    DAYS_TO,
    STOCK,
    LOSSES,
    LOSSES_COST
}
