/*
 * Turns one affordance string into an alcohol stamp action. Any other string gives null, which the
 * callers' mapNotNull then drops. The remove string maps to the delete action.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction

object WriteOffProductAlcoholActionMapper {
    operator fun invoke(action: String): WriteOffDocumentPositionAlcoholAction? = when (action) {
        ALCOHOL_ACTION_ADD_ALCOHOL_STAMP -> WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP
        ALCOHOL_ACTION_REMOVE_ALCOHOL_STAMP -> WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
        else -> null
    }
}
