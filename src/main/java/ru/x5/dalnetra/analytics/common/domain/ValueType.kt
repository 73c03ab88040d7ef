/*
 * Kinds of metric value, with UNKNOWN as the fallback when parsing fails.
 */
package ru.x5.dalnetra.analytics.common.domain

enum class ValueType {
    ABSOLUTE,
    RELATIVE,
    UNIT,
    MONEY,
    SECOND,
    UNKNOWN;

    /**
     * fromString ignores case and accepts either a digit code from "0" to "4" or the name. Null,
     * "5", "money " with a trailing space, or any other text gives UNKNOWN.
     */
    companion object {
        /** Преобразование типа значения в enum */
        fun fromString(value: String?): ValueType = when (value?.lowercase()) {
            "0", "absolute" -> ABSOLUTE
            "1", "relative" -> RELATIVE
            "2", "unit" -> UNIT
            "3", "money" -> MONEY
            "4", "second" -> SECOND
            else -> UNKNOWN
        }
    }
}
