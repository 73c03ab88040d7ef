/*
 * Maps a mood state string to a variant.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model

enum class HappinessVariant(val state: String) {
    HAPPY("positive"),
    MODERATE("moderate"),
    NEUTRAL("neutral"),
    SAD("negative");

    companion object {
        /**
         * The input is lowercased first, so "Positive" gives HAPPY; null or unknown text falls
         * back to NEUTRAL.
         */
        fun fromString(state: String?) =
            values().firstOrNull { it.state == state?.lowercase() } ?: NEUTRAL
    }
}
