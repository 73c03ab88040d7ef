/*
 * Room DAO for vacation rows keyed by employee: it reads them, deletes them, inserts new ones, and
 * replaces one employee's whole set.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.dalnetra.aura.common.database.entities.DB_VACATION_EMPLOYEE_ID
import ru.x5.dalnetra.aura.common.database.entities.DB_VACATION_TABLE
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.VacationWrapper

@Dao
@Deprecated("")
interface VacationDao {

    @Query("SELECT * FROM $DB_VACATION_TABLE WHERE $DB_VACATION_EMPLOYEE_ID = :employeeId")
    suspend fun getByEmployeeId(employeeId: Int): List<VacationEntity>

    @Query("DELETE FROM $DB_VACATION_TABLE WHERE $DB_VACATION_EMPLOYEE_ID = :employeeId")
    suspend fun nukeVacationTableByEmployeeId(employeeId: Long)

    /**
     * Rows that hit a key or unique conflict are skipped, and the existing row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vacations: List<VacationEntity>)

    /**
     * Runs as one transaction, so a failed insert also rolls back the delete. Deleting first keeps
     * the newly inserted rows from being removed.
     */
    @Transaction
    suspend fun updateVacations(wrapper: VacationWrapper) {
        nukeVacationTableByEmployeeId(wrapper.employeeId)
        insertAll(wrapper.entities)
    }
}
