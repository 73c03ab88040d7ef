/*
 * Names the write-off period and percent columns available for ordering.
 */
package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model

enum class WriteOffOrderField {
    YESTERDAY,
    WEEK,
    LAST_WEEK,
    MONTH,
    MONTH_UI_PERCENT,
}
