/*
 * Room data-access interface for the profile_schedule table, keyed by employee id. updateSuspend
 * replaces each employee's whole schedule list. subscribeOnScheduleByEmployeeId lets callers watch
 * one employee's rows as they change.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileScheduleEntityWrapper

@Deprecated("")
@Dao
interface ProfileScheduleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(schedules: List<ProfileScheduleEntity>)

    @Query("SELECT * FROM profile_schedule WHERE ${schedulesContract.employeeId} = :id")
    suspend fun getByEmployeeId(id: Int): List<ProfileScheduleEntity>

    @Query("DELETE FROM profile_schedule WHERE ${schedulesContract.employeeId} = :employeeId")
    suspend fun nukeByEmployeeIdSuspend(employeeId: Long)

    @Transaction
    suspend fun updateSuspend(scheduleWrappers: List<ProfileScheduleEntityWrapper>) {
        // For each wrapper, that employee's stored schedules are deleted before the new list goes
        // in, so old rows missing from the new list do not linger. All employees are processed in
        // one transaction.
        scheduleWrappers.forEach { wrapper ->
            nukeByEmployeeIdSuspend(wrapper.employeeId)
            insertSuspend(wrapper.schedules)
        }
    }

    /**
     * Emits again on every change to profile_schedule. Emits an empty list when the employee has
     * no rows.
     */
    @Query("SELECT * FROM profile_schedule WHERE ${schedulesContract.employeeId} = :employeeId")
    fun subscribeOnScheduleByEmployeeId(employeeId: Int): Flow<List<ProfileScheduleEntity>>

}
