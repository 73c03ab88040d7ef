/*
 * Declares suspending calls that load a roll cage with its products and change its status.
 */
package ru.x5.mrm.rollcages.manage.data.repository.rollcage

import ru.x5.mrm.rollcages.manage.data.repository.rollcage.model.DataRollCageWithProducts

interface RollCageRepository {

    suspend fun fetchRollCage(number: String): DataRollCageWithProducts

    suspend fun updateRollCageStatus(rollCageNumber: String, status: String): String

}
