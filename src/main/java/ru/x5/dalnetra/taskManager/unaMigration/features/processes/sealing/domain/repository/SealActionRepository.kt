/*
 * Reads seal actions. fetchSealActions takes optional date, seal and sheet filters and returns
 * Unit. The find calls and getSealActionsFlow return lists filtered by sheet number, by seal
 * numbers, or by action types given as strings. fetchSealActionDetails returns the details for one
 * action id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionDetails

@Deprecated("")
interface SealActionRepository {
    suspend fun fetchSealActions(actionTypes: List<String>, createdAt: LocalDate?, sealNumber: String?, accompanyingSheetNumber: String?)

    suspend fun findSealActions(accompanyingSheetNumber: String): List<DataSealAction>

    suspend fun findSealActions(sealNumbers: List<String>, actionTypes: List<String>): List<DataSealAction>

    fun getSealActionsFlow(actionTypes: List<String>): Flow<List<DataSealAction>>

    suspend fun fetchSealActionDetails(actionId: String): DataSealActionDetails
}
