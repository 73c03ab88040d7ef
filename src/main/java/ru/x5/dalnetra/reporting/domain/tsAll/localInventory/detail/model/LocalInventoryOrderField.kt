/*
 * Each constant matches one field of LocalInventoryCategory, from ui3 to dateLi, in the same
 * order.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model

/** Поле сортировки отчёта «Инвентаризация». */
enum class LocalInventoryOrderField {
    UI3,
    PLU_COUNT,
    LOSSES_PCT,
    LOSSES_VALUE,
    DATE_LI,
}
