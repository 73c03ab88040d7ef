/*
 * Keeps settings rows keyed by id, each with an active flag and a params string. They are read as
 * a list, one by id, or as a flow that re-queries whenever the settings table changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity

@Deprecated("")
@Dao
interface SettingsDao {

    /**
     * A setting that already exists under the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settings: SettingsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settings: List<SettingsEntity>)

    @Query("SELECT * FROM settings")
    suspend fun getAll(): List<SettingsEntity>

    @Query("SELECT * FROM settings WHERE id = :id")
    suspend fun getById(id: String): SettingsEntity?

    @Query("SELECT * FROM settings WHERE id = :id")
    fun getFlowById(id: String): Flow<SettingsEntity?>

    /**
     * Changes only an existing row, so an unknown id updates nothing and inserts nothing.
     */
    @Query("UPDATE settings SET is_active = :isActive, params = :params WHERE id = :id")
    suspend fun updateParams(id: String, isActive: Boolean, params: String)

    @Query("DELETE FROM settings WHERE id IN (:ids)")
    suspend fun nukeByIds(ids: Set<String>)

    /**
     * The listed settings are rewritten whole in one transaction; settings absent from the list
     * stay untouched.
     */
    @Transaction
    suspend fun insertOrUpdateSettingsSuspend(settings: List<SettingsEntity>) {
        // The id set drops duplicates, and the later REPLACE insert lets the last entry for an id
        // win, so two entries with id "a" leave only the second.
        nukeByIds(settings.map { it.id }.toSet())
        insert(settings)
    }
}
