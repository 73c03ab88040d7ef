/*
 * Two actions for adding or removing an alcohol stamp.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
enum class WriteOffDocumentPositionAlcoholAction {
    ADD_ALCOHOL_STAMP,
    DELETE_ALCOHOL_STAMP
}
