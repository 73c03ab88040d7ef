/*
 * Maps one affordance string to an alcohol stamp action, returning null for any other string so
 * callers using mapNotNull drop it.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction

object WriteOffProductAlcoholActionMapper : (String) -> WriteOffDocumentPositionAlcoholAction? {
    override fun invoke(action: String): WriteOffDocumentPositionAlcoholAction? =
        when (action) {
            ALCOHOL_ACTION_ADD_ALCOHOL_STAMP -> WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP
            // The "remove" string maps to DELETE_ALCOHOL_STAMP. Matching is exact and
            // case-sensitive.
            ALCOHOL_ACTION_REMOVE_ALCOHOL_STAMP -> WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
            else -> null
        }
}

private const val ALCOHOL_ACTION_ADD_ALCOHOL_STAMP = "add-alcohol-stamp"

private const val ALCOHOL_ACTION_REMOVE_ALCOHOL_STAMP = "remove-alcohol-stamp"
