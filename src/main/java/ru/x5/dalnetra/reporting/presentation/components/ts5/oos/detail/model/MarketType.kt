/*
 * Lists the demand filters by display label, and fromCode looks one up by that label.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model

enum class MarketType(val code: String) {
    ANY_MARKET("Любой спрос"),
    HIGH_MARKET("Высокий спрос"),
    LOW_MARKET("Низкий спрос");

    companion object {
        /**
         * Matches the label exactly and case-sensitively, returning null for any unknown text.
         */
        fun fromCode(code: String): MarketType? = entries.firstOrNull { it.code == code }
    }
}
