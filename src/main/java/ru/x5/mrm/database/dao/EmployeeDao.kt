/*
 * Room DAO for the employee table and the employee_to_department link table. Reads return plain
 * entities or wrappers that Room fills with related rows, and @RewriteQueriesToDropUnusedColumns
 * lets Room narrow SELECT * to the columns each wrapper actually maps. updateEmployeeById swaps
 * one employee's row and all of its department links inside one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules
import ru.x5.mrm.database.entities.wrapper.FullEmployeeWrapper

@Dao
interface EmployeeDao {

    @Query("select * from employee")
    suspend fun getAllEmployees(): List<EmployeeEntity>

    /**
     * Returns null when no employee has this id.
     */
    @Query("select * from employee where employee_id=:employeeId")
    suspend fun getEmployeeByIdSuspend(employeeId: Int): EmployeeEntity?

    @Transaction
    @Query("select * from employee where employee_id=:employeeId")
    @RewriteQueriesToDropUnusedColumns
    fun subscribeOnEmployeeWithDepartmentsFlow(employeeId: Int): Flow<FullEmployeeWrapper?>

    /**
     * Re-emits whenever any table read for the wrapper's relations changes.
     */
    @Transaction
    @Query("SELECT * FROM employee")
    @RewriteQueriesToDropUnusedColumns
    fun subscribeOnEmployeesWithDepartmentsFlow(): Flow<List<EmployeeWithDepartmentsAndSchedules>>

    @Transaction
    @Query("SELECT * FROM employee WHERE employee_id IN(:ids)")
    @RewriteQueriesToDropUnusedColumns
    suspend fun getEmployeesByIds(ids: List<Int>): List<EmployeeWithDepartmentsAndSchedules>

    @Transaction
    @Query("SELECT * FROM employee")
    @RewriteQueriesToDropUnusedColumns
    suspend fun getAllEmployeesWithDepartments(): List<EmployeeWithDepartmentsAndSchedules>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEmployeesSuspend(list: List<EmployeeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: EmployeeEntity)

    /**
     * Matches the row by primary key; if no row has that key, nothing changes and no error is
     * raised.
     */
    @Update
    suspend fun updateEmployee(employee: EmployeeEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossEmployeeWithDepartmentsSuspend(list: List<EmployeeToDepartmentEntity>)


    /**
     * Removes only this employee's department links; the employee row stays.
     */
    @Transaction
    @Query("delete from employee_to_department where employee_id=:employeeId")
    suspend fun nukeCascadeEmployeeById(employeeId: Int)

    /**
     * Detaches every employee from one department in a single statement.
     */
    @Query("delete from employee_to_department where department_id=:departmentId")
    suspend fun nukeCrossEmployeeByDepartmentId(departmentId: Int)

    @Transaction
    @Query("delete from employee")
    suspend fun nukeCascadeEmployeeTableSuspend()

    /**
     * Old links are deleted before the new ones are written, so the employee ends up with exactly
     * the given links. For example, employee 7 linked to departments 1 and 2 and given [(7,3)]
     * ends linked only to 3. The list is not checked against employee.id.
     */
    @Transaction
    suspend fun updateEmployeeById(employee: EmployeeEntity,
                                   employeeToDepartmentEntityList: List<EmployeeToDepartmentEntity>) {
        val employeeId = employee.id
        nukeCascadeEmployeeById(employeeId)
        insert(employee)
        insertCrossEmployeeWithDepartmentsSuspend(employeeToDepartmentEntityList)
    }
}
