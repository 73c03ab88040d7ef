/*
 * Seal action kinds; of returns the entry at an ordinal, or null.
 */
package ru.x5.mrm.core.model

enum class SealControlActionType {
    INSTALL, REMOVE, ISSUE;

    companion object {
        fun of(ordinal: Int) = entries.firstOrNull { it.ordinal == ordinal }
    }
}
