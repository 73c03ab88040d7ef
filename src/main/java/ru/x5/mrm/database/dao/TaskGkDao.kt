/*
 * Room access for task_gk rows: bulk upsert, clearing the table, and a Flow of rows filtered by
 * the isActive flag.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.TaskGkEntity

@Dao
interface TaskGkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TaskGkEntity>)

    @Query("DELETE FROM task_gk")
    suspend fun nukeTable()

    /**
     * isActive is bound as 1 or 0, and the Flow emits again whenever task_gk changes.
     */
    @Query("SELECT * FROM task_gk WHERE isActive = :isActive")
    fun subscribeOnTaskGkList(isActive: Boolean): Flow<List<TaskGkEntity>>
}
