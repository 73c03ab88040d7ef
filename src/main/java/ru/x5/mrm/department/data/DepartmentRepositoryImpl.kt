/*
 * Serves department data from the local database: a flow of stored departments, converted to
 * DataDepartment on every emission, and the current profile's department ids, read on the IO
 * dispatcher.
 */
package ru.x5.mrm.department.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.department.data.model.DataDepartment
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper

internal class DepartmentRepositoryImpl(
    private val dao: DepartmentDao,
    private val profileDao: ProfileDao
) : DepartmentRepository {

    override fun getDepartmentsFlow(): Flow<List<DataDepartment>> = dao
        .getDepartmentsFlow()
        .map { it.map(DataDepartmentMapper) }

    /**
     * A missing profile record or a null list gives an empty list, so callers never get null.
     */
    override suspend fun getUserDepartmentIds(): List<Int> = withContext(Dispatchers.IO) {
        profileDao.getDepartments()?.departments.orEmpty()
    }

}
