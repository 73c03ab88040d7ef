/*
 * Reports which document a detail screen acted on and whether it was deleted, changed or released.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model

data class WriteOffDocumentDetailScreenResult(
    val documentId: Long,
    val action: Action
) {
    enum class Action {
        DELETED,
        CHANGED,
        RELEASED,
    }
}
