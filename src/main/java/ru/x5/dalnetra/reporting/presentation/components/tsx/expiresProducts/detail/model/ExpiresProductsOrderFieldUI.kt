/*
 * Lists the sortable table columns; MapperSort maps each constant one to one onto
 * ExpiresProductsOrderField.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model

enum class ExpiresProductsOrderFieldUI {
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
