/*
 * Gives each period choice a Russian label as its code, and finds a choice back from that label.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model

enum class TableFilterPeriod(val code: String) {
    CURRENT_WEEK("Текущая неделя"),
    CURRENT_MONTH("Текущий месяц");

    companion object {
        /**
         * Returns null when no code matches exactly, since the String comparison is
         * case-sensitive.
         */
        fun fromCode(code: String): TableFilterPeriod? {
            return entries.find { it.code == code }
        }
    }
}
