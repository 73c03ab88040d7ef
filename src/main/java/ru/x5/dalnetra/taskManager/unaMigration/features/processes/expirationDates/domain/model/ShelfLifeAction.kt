/*
 * Enumerates shelf-life actions and maps their text forms back to constants.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model

enum class ShelfLifeAction {
    DISCOUNT,
    WRITE_OFF,
    MARKDOWN;

    companion object {
        fun fromString(value: String): ShelfLifeAction? {
            // Matching is exact and case-sensitive; write-off arrives hyphenated as "WRITE-OFF",
            // and any other text returns null.
            return when (value) {
                "MARKDOWN" -> MARKDOWN
                "DISCOUNT" -> DISCOUNT
                "WRITE-OFF" -> WRITE_OFF
                else -> null
            }
        }
    }
}
