/*
 * Seal action kinds, each carrying a lowercase string value, obtainable from text or from the core
 * SealControlActionType.
 */
package ru.x5.mrm.sealing.domain.model

import ru.x5.mrm.core.model.SealControlActionType

enum class SealActionType(val value: String) {
    INSTALL("install"),
    REMOVE("remove"),
    ISSUE("issue");
    
    companion object {
        /**
         * Matches on the entry name, not value, ignoring case, so "Remove" gives REMOVE; unknown
         * text throws NoSuchElementException.
         */
        fun of(value: String): SealActionType = entries.first {
            it.name.lowercase() == value.lowercase()
        }

        /**
         * Maps each core action type to the entry of the same name.
         */
        fun of(operationType: SealControlActionType): SealActionType = when (operationType) {
            SealControlActionType.INSTALL -> INSTALL
            SealControlActionType.REMOVE -> REMOVE
            SealControlActionType.ISSUE -> ISSUE
        }
    }
}
