/*
 * Two constants for adding or deleting an alcohol stamp on a position.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

enum class WriteOffDocumentPositionAlcoholAction {
    ADD_ALCOHOL_STAMP,
    DELETE_ALCOHOL_STAMP,
}
