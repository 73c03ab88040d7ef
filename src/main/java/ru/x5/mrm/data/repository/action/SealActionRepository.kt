/*
 * Declares reading of seal actions: a Flow filtered by action types, suspend lookups by
 * accompanying sheet number or by seal numbers with action types, photo retrieval by path, and
 * fetches of action lists and single-action details.
 */
package ru.x5.mrm.data.repository.action

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.data.repository.action.model.DataSealAction
import ru.x5.mrm.data.repository.action.model.DataSealActionDetails
import ru.x5.mrm.data.repository.action.model.DataSealActionPhoto

interface SealActionRepository {

    /**
     * Not a suspend function; the returned Flow emits whole lists of actions.
     */
    fun getSealActionsFlow(actionTypes: List<String>): Flow<List<DataSealAction>>

    suspend fun getSealActionPhotos(photoPaths: List<String>): List<DataSealActionPhoto>

    suspend fun findSealActions(
        accompanyingSheetNumber: String
    ): List<DataSealAction>

    suspend fun findSealActions(
        sealNumbers: List<String>,
        actionTypes: List<String>
    ): List<DataSealAction>

    /**
     * Every filter except actionTypes is nullable, and the call returns no value.
     */
    suspend fun fetchSealActions(
        actionTypes: List<String>,
        createdAt: LocalDate?,
        sealNumber: String?,
        accompanyingSheetNumber: String?
    )

    suspend fun fetchSealActionDetails(actionId: String): DataSealActionDetails
}
