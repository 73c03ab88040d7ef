/*
 * Lists three seal action kinds, each with a lowercase value string, and converts to them from raw
 * text or from SealControlActionType.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

enum class SealActionType(val value: String) {
    INSTALL("install"),
    REMOVE("remove"),
    ISSUE("issue");

    companion object {
        // Case-insensitive lookup by entry name; throws if nothing matches
        fun of(value: String): SealActionType {
            // Matching is on the entry name, not on value, so "Install" gives INSTALL because
            // "INSTALL" lowercases to "install".
            return entries.first { it.name.lowercase() == value.lowercase() }
        }

        /**
         * The when has no else branch, so this compiles only while every SealControlActionType
         * case is mapped here.
         */
        fun of(operationType: SealControlActionType): SealActionType {
            return when (operationType) {
                SealControlActionType.INSTALL -> INSTALL
                SealControlActionType.REMOVE -> REMOVE
                SealControlActionType.ISSUE -> ISSUE
            }
        }
    }
}
