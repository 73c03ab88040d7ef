/*
 * Shelf-life requirement level parsed from a string code.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position

enum class ShelfLifeNecessity {
    REQUIRED,
    OPTIONAL,
    NOT_REQUIRED,
    UNKNOWN;

    companion object {
        /**
         * Matches names case-insensitively: "optional" gives OPTIONAL and "abc" gives UNKNOWN.
         * Null gives null, so callers choose their own default.
         */
        fun of(code: String?): ShelfLifeNecessity? {
            return code?.let { entry ->
                entries.firstOrNull { it.name.uppercase() == entry.uppercase() } ?: UNKNOWN
            }
        }
    }
}
