/*
 * Room DAO for onboarding_slide that inserts a list of slides, skipping any whose key already
 * exists, reads all rows and clears the table.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.x5.mrm.database.entities.OnboardingSlideEntity

@Dao
interface OnboardingSlideDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entities: List<OnboardingSlideEntity>)

    @Query("DELETE FROM onboarding_slide")
    suspend fun nukeTable()

    @Query("SELECT * FROM onboarding_slide")
    suspend fun getList(): List<OnboardingSlideEntity>
}
