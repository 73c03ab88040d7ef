/*
 * Fetches roll cage data from the remote API on the IO dispatcher. When loading, it joins that
 * data with locally stored departments through the mapper.
 */
package ru.x5.mrm.rollcages.manage.data.repository.rollcage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.rollcages.manage.data.api.ManageApi
import ru.x5.mrm.rollcages.manage.data.api.request.UpdateRollCageRequest
import ru.x5.mrm.rollcages.manage.data.repository.rollcage.mapper.RollCageResponseToRollCageMapper
import ru.x5.mrm.rollcages.manage.data.repository.rollcage.model.DataRollCageWithProducts

internal class RollCageRepositoryImpl(
    private val api: ManageApi,
    private val departmentDao: DepartmentDao
) : RollCageRepository {

    override suspend fun fetchRollCage(number: String): DataRollCageWithProducts {
        return withContext(Dispatchers.IO) {
            // Departments are read before the network call, and the mapper uses them to resolve
            // the department name.
            val departments = departmentDao.getDepartmentsSuspend()

            RollCageResponseToRollCageMapper(
                response = api.fetchRollCage(number),
                departments = departments
            )
        }
    }

    override suspend fun updateRollCageStatus(rollCageNumber: String, status: String): String {
        return withContext(Dispatchers.IO) {
            // Only the status field of the update response is returned to the caller.
            api.updateRollCage(rollCageNumber, UpdateRollCageRequest(status)).status
        }
    }


}
