/*
 * Columns by which the write-off detail table can be sorted.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model

enum class WriteOffOrderFieldUi {
    YESTERDAY,
    WEEK,
    LAST_WEEK,
    MONTH,
    MONTH_UI_PERCENT,
}
