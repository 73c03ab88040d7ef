/*
 * Score type with a lenient parser that never fails on bad input.
 */
package ru.x5.dalnetra.analytics.health.domain.model

enum class ScoreType {
    REGULAR, OPERATION, UNKNOWN;

    companion object {
        /**
         * Matching ignores case: "Regular" or "0" gives REGULAR, "1" gives OPERATION; null and any
         * other string give UNKNOWN.
         */
        fun fromString(value: String?) = when (value?.lowercase()) {
            "regular", "0" -> REGULAR
            "operation", "1" -> OPERATION
            else -> UNKNOWN
        }
    }
}
