/*
 * Room DAO for employee schedules. It observes or loads schedule rows by employee id and replaces
 * employees' schedule sets. For each wrapper, updateSuspend deletes that employee's rows and then
 * inserts the wrapper's schedules, all inside one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

@Dao
interface ScheduleDao {

    @Transaction
    @Query("SELECT * FROM schedule WHERE employee_id == :employeeId")
    fun subscribeOnScheduleByEmployeeId(employeeId: Int): Flow<List<ScheduleEntity>>

    @Transaction
    @Query("SELECT * FROM schedule WHERE employee_id == :id")
    suspend fun getByEmployeeId(id: Int): List<ScheduleEntity>

    @Transaction
    @Query("DELETE FROM schedule WHERE employee_id = :employeeId")
    suspend fun nukeByEmployeeIdSuspend(employeeId: Int)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(schedules: List<ScheduleEntity>)

    @Transaction
    suspend fun updateSuspend(scheduleWrappers: List<ScheduleEntityWrapper>) {
        // If two wrappers share an employeeId, the later delete removes the earlier inserts, so
        // only the last wrapper's schedules remain. An empty list changes nothing.
        scheduleWrappers.forEach {
            nukeByEmployeeIdSuspend(it.employeeId)
            insertSuspend(it.schedules)
        }
    }
}
