/*
 * Defines period filter options, each carrying its display label.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model

enum class TableFilterPeriod(val code: String) {
    CURRENT_WEEK("Текущая неделя"),
    CURRENT_MONTH("Текущий месяц");

    companion object {
        /**
         * Exact label match; unknown labels return null.
         */
        fun fromCode(code: String): TableFilterPeriod? =
            entries.find { it.code == code }
    }
}
