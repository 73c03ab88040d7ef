/*
 * Enumerates the status codes a seal action result can carry; the companion's of turns text into
 * one of these entries.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase

enum class SealActionStatus {
    USED,
    ISSUED,
    NOT_USED,
    NO_RECORD,
    PRODUCT_NOT_FOUND,
    NOT_ISSUED,
    AC_NOT_FOUND,
    INCONSISTENCIES,
    SEAL_CYCLE_NOT_FINISHED,
    INSTALL_ANOTHER_STORE,
    REMOVE_ANOTHER_STORE,
    OK;

    companion object {
        // Case-insensitive lookup by entry name; throws if nothing matches
        fun of(value: String): SealActionStatus {
            // The input and each entry name both pass through toDefaultLowerCase before comparing,
            // and first throws NoSuchElementException when no entry matches.
            return entries.first { it.name.toDefaultLowerCase() == value.toDefaultLowerCase() }
        }
    }
}
