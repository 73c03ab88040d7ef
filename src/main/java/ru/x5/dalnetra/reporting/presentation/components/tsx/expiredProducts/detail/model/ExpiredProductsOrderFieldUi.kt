/*
 * Lists the sortable table columns, and each constant has a same-named domain counterpart in
 * MappersSort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model

enum class ExpiredProductsOrderFieldUi {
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
