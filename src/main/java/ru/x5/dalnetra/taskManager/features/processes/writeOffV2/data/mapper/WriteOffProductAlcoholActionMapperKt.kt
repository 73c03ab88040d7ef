/*
 * Turns a raw alcohol stamp action string into WriteOffDocumentPositionAlcoholAction by exact,
 * case-sensitive match. add-alcohol-stamp gives ADD_ALCOHOL_STAMP, remove-alcohol-stamp gives
 * DELETE_ALCOHOL_STAMP, and any other string or null gives null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAlcoholAction

internal fun String?.toWriteOffDocumentPositionAlcoholAction(): WriteOffDocumentPositionAlcoholAction? {
    return when (this) {
        ALCOHOL_ACTION_ADD_ALCOHOL_STAMP -> WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP
        ALCOHOL_ACTION_REMOVE_ALCOHOL_STAMP -> WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
        else -> null
    }
}

private const val ALCOHOL_ACTION_ADD_ALCOHOL_STAMP = "add-alcohol-stamp"
private const val ALCOHOL_ACTION_REMOVE_ALCOHOL_STAMP = "remove-alcohol-stamp"
