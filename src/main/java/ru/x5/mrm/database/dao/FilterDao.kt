/*
 * Reads and writes saved filter rows keyed by an Int id, where the filter's params are held as a
 * single string.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FilterEntity

@Dao
interface FilterDao {
    /**
     * Returns null when no filter has this id.
     */
    @Query("SELECT * FROM filter WHERE id = :filterId")
    suspend fun getById(filterId: Int): FilterEntity?

    @Query("UPDATE filter SET params = :params WHERE id = :id")
    suspend fun updateParams(id: Int, params: String)

    /**
     * Re-emits after each change to the filter table, including null when the row is absent.
     */
    @Query("SELECT * FROM filter WHERE id = :filterId")
    fun getByIdFlow(filterId: Int): Flow<FilterEntity?>

    /**
     * REPLACE overwrites an existing filter with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FilterEntity)
}
