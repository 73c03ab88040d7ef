/*
 * Shelf-life necessity levels, with a lookup that turns a text code into one of them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position

@Deprecated("")
enum class ShelfLifeNecessity {
    REQUIRED,
    OPTIONAL,
    NOT_REQUIRED,
    UNKNOWN,
    ;

    companion object {
        /**
         * Matches names ignoring case, so "optional" gives OPTIONAL; a null code gives null, and
         * any unmatched text gives UNKNOWN rather than null.
         */
        fun of(code: String?): ShelfLifeNecessity? {
            return if (code == null) null
            else entries.find { it.name.uppercase() == code.uppercase() }
                ?: UNKNOWN
        }
    }
}
