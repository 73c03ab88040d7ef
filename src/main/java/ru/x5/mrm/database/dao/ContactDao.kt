/*
 * Defines the Room data-access interface for the contact table. It has a replacing bulk insert,
 * observed lists of all contacts or of those matching is_high_priority, and a full clear.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ContactEntity

@Dao
interface ContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<ContactEntity>)

    @Query("SELECT * FROM contact")
    fun getAllContactsFlow(): Flow<List<ContactEntity>>

    /**
     * isImportance is bound as 1 or 0, so true selects the rows stored with is_high_priority set
     * to 1.
     */
    @Query("SELECT * FROM contact WHERE is_high_priority = :isImportance")
    fun getContactsFlow(isImportance: Boolean): Flow<List<ContactEntity>>

    @Query("DELETE FROM contact")
    suspend fun nukeContactTable()
}
