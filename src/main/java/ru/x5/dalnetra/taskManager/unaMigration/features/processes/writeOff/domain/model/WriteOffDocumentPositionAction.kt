/*
 * Two actions a caller can request on a document position.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
enum class WriteOffDocumentPositionAction {
    UPDATE,
    DELETE
}
