/*
 * Turns a raw position action string into WriteOffDocumentPositionAction by exact, case-sensitive
 * match on update or delete. Any other string, and null, gives null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAction

internal fun String?.toWriteOffDocumentPositionAction(): WriteOffDocumentPositionAction? = when (this) {
    POSITION_ACTION_UPDATE -> WriteOffDocumentPositionAction.UPDATE
    POSITION_ACTION_DELETE -> WriteOffDocumentPositionAction.DELETE
    else -> null
}

private const val POSITION_ACTION_UPDATE = "update"
private const val POSITION_ACTION_DELETE = "delete"
