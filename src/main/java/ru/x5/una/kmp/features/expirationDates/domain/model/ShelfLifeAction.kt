/*
 * Actions a shelf-life batch can call for, parsed from text labels.
 */
package ru.x5.una.kmp.features.expirationDates.domain.model

enum class ShelfLifeAction {
    DISCOUNT,
    WRITE_OFF,
    MARKDOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive. The text "WRITE-OFF" uses a hyphen, unlike the
         * constant name, and any other string gives null.
         */
        fun fromString(value: String): ShelfLifeAction? {
            return when (value) {
                "MARKDOWN" -> MARKDOWN
                "DISCOUNT" -> DISCOUNT
                "WRITE-OFF" -> WRITE_OFF
                else -> null
            }
        }
    }
}
