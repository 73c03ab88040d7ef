/*
 * Lists the columns the detail table can sort by; conversion uses named when branches, not
 * ordinal, so entry order may differ from the domain enum.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model

enum class GoodsWithoutMovementOrderFieldUi {
    PLU,
    NAME,
    UI3,
    LAST_SUPPLY_DATE,
    LAST_SALES_DATE,
    STOCK,
    DAYS_WITHOUT_SUPPLY,
    DAYS_WITHOUT_MOVE,
}
