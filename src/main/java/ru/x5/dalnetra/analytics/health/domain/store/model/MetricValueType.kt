/*
 * Enumerates metric value kinds and parses them from text.
 */
package ru.x5.dalnetra.analytics.health.domain.store.model

@Deprecated("Заменить на ValueType")
enum class MetricValueType {
    ABSOLUTE, RELATIVE, UNIT, MONEY, SECOND, UNKNOWN;

    companion object {
        fun fromString(value: String?): MetricValueType {
            // Matching ignores case and accepts either the digit code or the name; null or any
            // other text, such as "5", yields UNKNOWN.
            return when (value?.lowercase()) {
                "0", "absolute" -> ABSOLUTE
                "1", "relative" -> RELATIVE
                "2", "unit" -> UNIT
                "3", "money" -> MONEY
                "4", "second" -> SECOND
                else -> UNKNOWN
            }
        }
    }

}
