/*
 * Sortable fields, mapped one to one to and from LossesOrderField.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model

enum class LossesOrderFieldUi {
    RTO,
    WRITE_OFF,
    INVENTORIES,
    LOSSES,
    WRITE_OFF_FACT
}
