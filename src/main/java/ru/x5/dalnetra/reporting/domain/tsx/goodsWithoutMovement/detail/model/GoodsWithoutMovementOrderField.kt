/*
 * Lists the sortable columns, covering every item field except lastSupplyCount.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model

enum class GoodsWithoutMovementOrderField {
    PLU,
    NAME,
    UI3,
    LAST_SUPPLY_DATE,
    LAST_SALES_DATE,
    STOCK,
    DAYS_WITHOUT_SUPPLY,
    DAYS_WITHOUT_MOVE
}
