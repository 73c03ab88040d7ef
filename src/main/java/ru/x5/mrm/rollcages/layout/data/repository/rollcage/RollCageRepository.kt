/*
 * Declares roll cage data access: non-suspending methods return Flows to observe, and suspend
 * methods fetch, delete or update status.
 */
package ru.x5.mrm.rollcages.layout.data.repository.rollcage

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.rollcages.layout.data.api.response.RollCageDetailsResponse
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.model.DataRollCage
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.model.DataRollCageWithProducts

interface RollCageRepository {

    fun getRollCagesFlow(departmentId: Int): Flow<List<DataRollCage>>
    suspend fun fetchRollCages(departmentId: Int, status: List<String>)
    /**
     * The only fetch that returns a value, and it is the raw API details response rather than a
     * mapped data model.
     */
    suspend fun fetchRollCage(number: String) : RollCageDetailsResponse
    fun getDetailsFlow(rollCageId: String): Flow<DataRollCageWithProducts>
    suspend fun fetchDetails(rollCageNumber: String)
    suspend fun deleteRollCage(rollCageId: String)
    suspend fun updateRollCageStatus(rollCageNumber: String, status: String)
}
