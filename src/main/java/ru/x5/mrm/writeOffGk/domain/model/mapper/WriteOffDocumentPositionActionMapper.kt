/*
 * Maps a position action string to its enum value. Only the exact strings "update" and "delete"
 * match, and every other string gives null.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAction

object WriteOffDocumentPositionActionMapper : (String) -> WriteOffDocumentPositionAction? {
    override fun invoke(action: String): WriteOffDocumentPositionAction? = when (action) {
        POSITION_ACTION_UPDATE -> WriteOffDocumentPositionAction.UPDATE
        POSITION_ACTION_DELETE -> WriteOffDocumentPositionAction.DELETE
        else -> null
    }
}

private const val POSITION_ACTION_UPDATE = "update"

private const val POSITION_ACTION_DELETE = "delete"
