/*
 * Maps one affordance string to an alcohol stamp action and returns null for every other string,
 * so callers using mapNotNull keep only stamp actions.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction

private const val ALCOHOL_ACTION_ADD_ALCOHOL_STAMP = "add-alcohol-stamp"
private const val ALCOHOL_ACTION_REMOVE_ALCOHOL_STAMP = "remove-alcohol-stamp"

object WriteOffProductAlcoholActionMapper : Function1<String, WriteOffDocumentPositionAlcoholAction?> {
    override fun invoke(action: String): WriteOffDocumentPositionAlcoholAction? {
        return when (action) {
            ALCOHOL_ACTION_ADD_ALCOHOL_STAMP -> WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP
            // The remove string maps to DELETE_ALCOHOL_STAMP.
            ALCOHOL_ACTION_REMOVE_ALCOHOL_STAMP -> WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
            else -> null
        }
    }
}
