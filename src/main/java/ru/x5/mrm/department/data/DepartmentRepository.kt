package ru.x5.mrm.department.data

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.department.data.model.DataDepartment

/**
 * The implementation reads department and profile DAOs and is bound in departmentDataModule.
 */
interface DepartmentRepository {

    fun getDepartmentsFlow(): Flow<List<DataDepartment>>

    /**
     * Get ids of departments where current user is worker
     */
    suspend fun getUserDepartmentIds(): List<Int>

}
