/*
 * Fetches departments from the quality-hour API, joins them with stored department records and the
 * user's profile departments, and saves the result locally. Readers observe the stored table
 * through a Flow.
 */
package ru.x5.mrm.qualityHour.departmentList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.QualityHourDao
import ru.x5.mrm.database.entities.QualityHourDepartmentEntity
import ru.x5.mrm.qualityHour.data.QualityHourApi
import ru.x5.mrm.qualityHour.data.mapper.DepartmentResponseToDepartmentMapper

class DepartmentListRepository(
    private val api: QualityHourApi,
    private val qualityHourDao: QualityHourDao,
    private val departmentDao: DepartmentDao,
    private val profileDao: ProfileDao
) {

    /**
     * The steps run in order on the IO dispatcher, and a failing API call stops the chain before
     * anything is inserted.
     */
    suspend fun fetchDepartments(): Unit = withContext(Dispatchers.IO) {
        val apiResult = api.fetchDepartments()
        val departments = departmentDao.getDepartmentsByIdsSuspend(apiResult.map { it.id })
        // A missing profile yields an empty list rather than null.
        val userDepartments = profileDao.getProfile()?.departments.orEmpty().toList()
        val mappedDepartments = DepartmentResponseToDepartmentMapper(apiResult,
            departments,
            userDepartments
        )

        qualityHourDao.insertDepartments(mappedDepartments)
    }

    fun getDepartments(): Flow<List<QualityHourDepartmentEntity>> = qualityHourDao.getDepartments()
}
