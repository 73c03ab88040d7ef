/*
 * Parses a notification level by case-insensitive name; "warning" gives WARNING, anything
 * unrecognised gives OK.
 */
package ru.x5.mrm.checks.innerMarkingChecks.domain.model

enum class InnerMarkingNotification {
    OK,
    WARNING,
    DANGER;

    companion object {
        fun of(value: String): InnerMarkingNotification {
            return entries.firstOrNull {
                value.uppercase() == it.name
            } ?: OK
        }
    }
}
