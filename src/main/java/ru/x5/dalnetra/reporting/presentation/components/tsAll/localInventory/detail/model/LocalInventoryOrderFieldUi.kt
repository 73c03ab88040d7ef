/*
 * Sortable table columns, each mapped by name to a domain field.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model

enum class LocalInventoryOrderFieldUi {
    UI3,
    PLU_COUNT,
    LOSSES_PCT,
    LOSSES_VALUE,
    DATE_LI
}
