/*
 * Room access to employees and their employee–department link rows. updateEmployeeById rewrites
 * one employee in a single transaction: it deletes the row, reinserts it and inserts its links.
 * Reads come either as one-shot suspend calls or as Flows that re-emit after table changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FullEmployeeWrapper

@Deprecated("")
@Dao
interface EmployeeDao {

    // Transactions to save data:
    @Insert
    suspend fun insertEmployeesSuspend(employees: List<EmployeeEntity>)

    /**
     * Uses the default ABORT strategy, so a link row whose key already exists throws.
     */
    @Insert
    suspend fun insertCrossEmployeeWithDepartmentsSuspend(crossList: List<EmployeeToDepartmentEntity>)

    @Transaction
    suspend fun updateEmployeeById(employee: EmployeeEntity, employeeToDepartmentEntityList: List<EmployeeToDepartmentEntity>) {
        // This runs inside the transaction, so if either following insert throws, the deletion is
        // rolled back and the previous employee row is kept.
        nukeCascadeEmployeeById(employeeId = employee.id)
        insert(employee)
        insertCrossEmployeeWithDepartmentsSuspend(employeeToDepartmentEntityList)
    }

    @Transaction
    @Query("SELECT * FROM ${EmployeeEntity.TABLE_NAME} WHERE ${EmployeeEntity.COLUMN_ID} = :employeeId LIMIT 1")
    fun subscribeOnEmployeeWithDepartments(employeeId: Int): Flow<FullEmployeeWrapper>

    /**
     * Emits null while no employee has this id, then emits the row once it is inserted, and again
     * after each change to the table.
     */
    @Query("SELECT * FROM ${EmployeeEntity.TABLE_NAME} WHERE ${EmployeeEntity.COLUMN_ID} = :employeeId LIMIT 1")
    fun subscribeOnEmployee(employeeId: Int): Flow<EmployeeEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wrapper: EmployeeEntity)

    @Update
    suspend fun updateEmployee(wrapper: EmployeeEntity)

    @Query("SELECT * FROM ${EmployeeEntity.TABLE_NAME}")
    suspend fun getAllEmployees(): List<EmployeeEntity>

    @Query("SELECT * FROM ${EmployeeEntity.TABLE_NAME} WHERE ${EmployeeEntity.COLUMN_ID} = :employeeId LIMIT 1")
    suspend fun getEmployeeByIdSuspend(employeeId: Int): EmployeeEntity

    @Query("DELETE FROM ${EmployeeEntity.TABLE_NAME} WHERE ${EmployeeEntity.COLUMN_ID} = :employeeId")
    suspend fun nukeCascadeEmployeeById(employeeId: Int)

    /**
     * Deletes every employee row in the table.
     */
    @Query("DELETE FROM ${EmployeeEntity.TABLE_NAME}")
    suspend fun nukeCascadeEmployeeTableSuspend()
}
