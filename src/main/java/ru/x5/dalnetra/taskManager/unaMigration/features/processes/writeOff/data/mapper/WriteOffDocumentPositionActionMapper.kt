/*
 * Translates a position action string from the server into a WriteOffDocumentPositionAction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAction

private const val POSITION_ACTION_UPDATE = "update"

private const val POSITION_ACTION_DELETE = "delete"

internal object WriteOffDocumentPositionActionMapper {

    /**
     * Only the exact strings "update" and "delete" match. Anything else yields null, which callers
     * must handle.
     */
    operator fun invoke(action: String): WriteOffDocumentPositionAction? {
        return when (action) {
            POSITION_ACTION_UPDATE -> WriteOffDocumentPositionAction.UPDATE
            POSITION_ACTION_DELETE -> WriteOffDocumentPositionAction.DELETE
            else -> null
        }
    }
}
