/*
 * Room DAO for the settings table: reads of one setting by id, either once or as a Flow, a list of
 * settings filtered by type, an update of one row's isActive and params, and a write that removes
 * the given ids and reinserts them in one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.SettingsEntity

@Dao
interface SettingsDao {

    /**
     * Insert a setting item into the DB. If the setting already exists, replace it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(settings: List<SettingsEntity>)

    @Query("SELECT * FROM settings WHERE id = :id")
    fun subscribeOnSettingById(id: Int): Flow<SettingsEntity?>

    @Query("SELECT * FROM settings WHERE id = :id")
    suspend fun getSettingById(id: Int): SettingsEntity?

    @Query("SELECT * FROM settings WHERE type in (\"COMMON_SETTINGS\",\"COMMON_SETTINGS_LOGS_COLLECTOR\",\"FEATURE_FLAGS\",\"TASKS\") order by id")
    suspend fun getSettings(): List<SettingsEntity>

    @Query("UPDATE settings SET isActive = :isActive, params = :params WHERE id = :id")
    suspend fun updateParams(id: Int, isActive: Boolean, params: String)

    @Query("DELETE FROM settings WHERE id in (:ids)")
    suspend fun nukeByTypes(ids: Set<Int>)

    /**
     * The delete and the insert run in one transaction, so a failed insert rolls back the delete.
     * Duplicate ids collapse in the set, and with REPLACE the later entity in the list wins.
     */
    @Transaction
    suspend fun insertOrUpdateSettingsSuspend(settings: List<SettingsEntity>) {
        nukeByTypes(settings.map { it.id }.toSet())
        insertAll(settings)
    }
}
