/*
 * Kinds of seal control action; of(1) gives REMOVE, of(3) or a negative gives null, so the order
 * of the entries matters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

enum class SealControlActionType {
    INSTALL,
    REMOVE,
    ISSUE;

    companion object {
        fun of(ordinal: Int): SealControlActionType? = SealControlActionType.entries
            .firstOrNull { it.ordinal == ordinal }
    }
}
