/*
 * Maps a single position action string to WriteOffDocumentPositionAction by exact, case-sensitive
 * match. "update" and "delete" are recognised, and any other string yields null instead of an
 * error.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionAction

private const val POSITION_ACTION_UPDATE = "update"

private const val POSITION_ACTION_DELETE = "delete"

internal object WriteOffDocumentPositionActionMapper : (String) -> WriteOffDocumentPositionAction? {
    override fun invoke(action: String): WriteOffDocumentPositionAction? = when (action) {
        POSITION_ACTION_UPDATE -> WriteOffDocumentPositionAction.UPDATE
        POSITION_ACTION_DELETE -> WriteOffDocumentPositionAction.DELETE
        else -> null
    }
}
