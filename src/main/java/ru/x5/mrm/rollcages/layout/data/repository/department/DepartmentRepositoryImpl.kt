/*
 * Keeps a local department table in step with the server. fetchDepartments downloads the list,
 * merges it with departments already read from DepartmentDao, and inserts the result through
 * LayoutRcDepartmentDao, and departmentsFlow watches that same table and re-emits mapped models.
 */
package ru.x5.mrm.rollcages.layout.data.repository.department

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.LayoutRcDepartmentDao
import ru.x5.mrm.rollcages.layout.data.api.LayoutApi
import ru.x5.mrm.rollcages.layout.data.repository.department.mapper.DepartmentEntityToDepartmentMapper
import ru.x5.mrm.rollcages.layout.data.repository.department.mapper.DepartmentResponseToDepartmentEntityMapper
import ru.x5.mrm.rollcages.layout.data.repository.department.model.DataDepartment

class DepartmentRepositoryImpl(
    private val api: LayoutApi,
    private val departmentDao: DepartmentDao,
    private val dao: LayoutRcDepartmentDao
) : DepartmentRepository {

    /**
     * Each read of this getter builds a new mapped flow over getAllFlow, so two reads give two
     * separate collections.
     */
    override val departmentsFlow: Flow<List<DataDepartment>>
        get() = dao.getAllFlow().map { departmentsEntities ->
            DepartmentEntityToDepartmentMapper(departmentsEntities)
        }

    override suspend fun fetchDepartments() {
        // The network call and both database steps run on the IO dispatcher, not the caller's
        // context.
        withContext(Dispatchers.IO) {
            val departmentsResponse = api.fetchDepartments()

            val registrationDepartments = departmentDao.getDepartmentsSuspend()
            // The mapper receives both the server response and the locally stored departments, so
            // its output depends on both.
            val departmentsEntities = DepartmentResponseToDepartmentEntityMapper(
                departmentsResponse,
                registrationDepartments
            )
            // If the API call throws, this insert is never reached and the table stays unchanged.
            dao.insert(departmentsEntities)
        }
    }
}
