package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationIncomingEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationIncomingWithPallets

/**
 * Переходное. Интерфейс для доступа к таблице в БД.
 * Удалить после того как будет готова самописная таблица.
 */
@Dao
@Deprecated("Remove when native Aura IncomingDao available")
interface UnaMigrationIncomingDao {

    /**
     * Переходное. Удали после появления Aura native.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<UnaMigrationIncomingEntity>)

    /**
     * Переходное. Удали после появления Aura native.
     */
    @Transaction
    @Query("SELECT * FROM incoming_table WHERE id = :incomingId")
    fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<UnaMigrationIncomingWithPallets?>

    /**
     * Переходное. Удали после появления Aura native.
     */
    @Query("SELECT * FROM incoming_table ORDER BY purchased_at DESC")
    fun subscribeOnIncomingList(): Flow<List<UnaMigrationIncomingEntity>>

    /**
     * Переходное. Удалить когда будет своя таблица.
     */
    @Query("DELETE FROM incoming_table")
    suspend fun nukeTable()
}
