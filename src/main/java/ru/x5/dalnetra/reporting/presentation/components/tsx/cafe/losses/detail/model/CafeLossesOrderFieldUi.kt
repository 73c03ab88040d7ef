/*
 * Sortable table columns, each paired one to one with a domain column in MappersSort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model

enum class CafeLossesOrderFieldUi {
    UI4,
    LOSSES_RUB,
    LOSSES_CNT,
    LOSSES_RG_RUB,
    LOSSES_RG_CNT,
    LOSSES_RG_RATIO
}
