/*
 * Maps reassignment restriction levels to numeric ids and Russian display titles.
 */
package ru.x5.dalnetra.features.settings.domain.model

private const val REASSIGNMENT_SETTINGS_NO_CRITICAL = "Кроме срочных"

private const val REASSIGNMENT_SETTINGS_NO_HIGH = "Кроме важных и срочных"

private const val REASSIGNMENT_SETTINGS_ANY = "Без ограничений"

enum class UnaMigrationReassignmentSettingsType(val id: Int, val title: String) {
    NO_CRITICAL(0, REASSIGNMENT_SETTINGS_NO_CRITICAL),
    NO_HIGH(1, REASSIGNMENT_SETTINGS_NO_HIGH),
    ANY(2, REASSIGNMENT_SETTINGS_ANY),
    ;

    companion object {

        /**
         * Finds the entry by id, so of(1) returns NO_HIGH; any id other than 0, 1 or 2 throws
         * NoSuchElementException.
         */
        fun of(id: Int): UnaMigrationReassignmentSettingsType = entries.first { it.id == id }

    }
}
