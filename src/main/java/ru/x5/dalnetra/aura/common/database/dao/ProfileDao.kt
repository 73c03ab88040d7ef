/*
 * Room data-access interface for the profile table and the vacation and schedule rows tied to it.
 * Writes are REPLACE inserts. Reads are either one-shot suspend queries or Flows that emit again
 * whenever the queried tables change. update deletes and re-inserts the profile, then writes its
 * vacation and schedule lists, all inside one transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileWithVacationsEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithSchedulesWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithVacationsWrapper

@Deprecated("")
@Dao
interface ProfileDao {

    /**
     * On a primary-key clash, REPLACE deletes the stored row and writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVacations(vacationEntities: List<VacationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchedules(scheduleEntities: List<ProfileScheduleEntity>)

    /**
     * There is no WHERE clause, so every profile row is selected. Room maps the first row into one
     * object and emits null when the table is empty.
     */
    @Query("SELECT * FROM profile")
    fun getFlow(): Flow<ProfileWithSchedulesWrapper?>

    @Query("SELECT * FROM profile")
    suspend fun getProfile(): ProfileEntity?

    @Query("SELECT personnelNumber FROM profile")
    suspend fun getPersonnelNumberSuspended(): String?

    @Query("SELECT username FROM profile")
    suspend fun getUsername(): String?

    @Query("DELETE FROM profile WHERE  ${showProfileContract.profileId} = :profileId")
    suspend fun nukeProfileById(profileId: Long)

    @Transaction
    @Query("SELECT * FROM profile")
    fun subscribeOnProfileWithVacations(): Flow<ProfileWithVacationsEntity>

    @Transaction
    @Query("SELECT * FROM profile")
    fun getProfileWithVacationsFlow(): Flow<ProfileWithVacationsWrapper>

    @Transaction
    suspend fun update(wrapper: ProfileWithVacationsWrapper) {
        // If any of these four steps fails, the whole transaction rolls back and the previously
        // stored profile is kept.
        nukeProfileById(wrapper.profile.id)
        insert(wrapper.profile)
        insertVacations(wrapper.vacations)
        insertSchedules(wrapper.schedules)
    }

}
