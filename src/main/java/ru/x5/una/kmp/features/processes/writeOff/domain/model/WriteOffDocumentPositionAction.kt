/*
 * Enumerates the two actions, update and delete, for a document position.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

enum class WriteOffDocumentPositionAction {
    UPDATE,
    DELETE
}
