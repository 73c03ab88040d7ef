/*
 * Declares the Room queries for the profile table: inserting a profile, replacing one by id, and
 * reading it whole, with its related rows or as single columns.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ProfileWithVacationsEntity
import ru.x5.mrm.database.entities.wrapper.DepartmentsWrapper
import ru.x5.mrm.database.entities.wrapper.ProfileWithSchedules

@Dao
interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(user: ProfileEntity)

    /**
     * Replaces a profile by deleting the row with the same id and then inserting the new one, in
     * one transaction. Without the delete, the insert's IGNORE strategy would keep the old row.
     */
    @Transaction
    suspend fun update(user: ProfileEntity) {
        nukeCascadeProfileById(user.id)
        insert(user)
    }

    @Query("DELETE FROM profile WHERE id = :profileId")
    suspend fun nukeCascadeProfileById(profileId: Int)

    @Transaction
    @Query("SELECT * FROM profile")
    fun subscribeOnProfile(): Flow<ProfileWithSchedules?>

    @Transaction
    @Query("SELECT * FROM profile")
    fun subscribeOnProfileWithVacations(): Flow<ProfileWithVacationsEntity?>

    @Query("SELECT * FROM profile")
    suspend fun getProfile(): ProfileEntity?

    @Query("SELECT first_name || ' ' || last_name FROM profile")
    suspend fun getUsername(): String?

    @Transaction
    @Query("SELECT * FROM profile ")
    suspend fun getDepartments(): DepartmentsWrapper?

    @Query("SELECT personnel_Number FROM profile")
    suspend fun getPersonnelNumberSuspended(): String?
}
