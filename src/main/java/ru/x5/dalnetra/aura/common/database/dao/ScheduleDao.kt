/*
 * Declares Room access to the schedule table: inserts with replacement, per-employee reads as a
 * list or a Flow, a per-employee delete, and a transactional update that rebuilds each employee's
 * rows.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ScheduleEntityWrapper

@Dao
@Deprecated("")
interface ScheduleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(schedules: List<ScheduleEntity>)

    @Transaction
    suspend fun updateSuspend(scheduleWrappers: List<ScheduleEntityWrapper>) {
        scheduleWrappers.forEach {
            nukeByEmployeeIdSuspend(it.employeeId)
            insertSuspend(it.schedules)
        }
    }

    @Query("SELECT * FROM schedule WHERE employee_id = :id")
    suspend fun getByEmployeeId(id: Int): List<ScheduleEntity>

    @Query("SELECT * FROM schedule WHERE employee_id = :employeeId")
    fun subscribeOnScheduleByEmployeeId(employeeId: Int): Flow<List<ScheduleEntity>>

    @Query("DELETE FROM schedule WHERE employee_id = :employeeId")
    suspend fun nukeByEmployeeIdSuspend(employeeId: Long)
}
