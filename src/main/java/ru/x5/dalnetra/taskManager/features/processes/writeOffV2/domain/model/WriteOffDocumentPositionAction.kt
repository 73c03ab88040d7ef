/*
 * Two constants naming the actions on a write-off document position: UPDATE and DELETE.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

enum class WriteOffDocumentPositionAction {
    UPDATE,
    DELETE
}
