/*
 * Sortable table columns, matched to domain fields by name, not order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model

enum class RtoDailyTS5OrderFieldUi {
    HOURS,
    RTO,
    TRAFFIC,
    AVG_CHECK
}
