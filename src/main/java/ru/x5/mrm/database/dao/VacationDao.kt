/*
 * Stores vacations per employee. updateVacations replaces one employee's rows in a transaction,
 * and getByEmployeeId reads them back.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

@Dao
interface VacationDao {

    @Transaction
    suspend fun updateVacations(wrapper: VacationWrapper) {
        // Only rows with wrapper.employeeId are deleted, so other employees' vacations stay. An
        // empty entities list just clears this employee.
        nukeVacationTableByEmployeeId(wrapper.employeeId)
        insertAll(wrapper.entities)
    }

    @Query("SELECT * FROM vacation_table WHERE employeeId = :employeeId")
    suspend fun getByEmployeeId(employeeId: Int): List<VacationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vacations: List<VacationEntity>)

    @Query("DELETE FROM vacation_table WHERE employeeId = :employeeId")
    suspend fun nukeVacationTableByEmployeeId(employeeId: Int)
}
