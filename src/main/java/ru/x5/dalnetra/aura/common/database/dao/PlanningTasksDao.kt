/*
 * Room DAO, marked deprecated, for planning tasks and their history: it inserts both lists
 * together, observes tasks filtered on is_active, and deletes tasks by that same flag.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PlanningTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanningTaskHistoryEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanningTaskWithEmployee

@Deprecated("")
@Dao
interface PlanningTasksDao {
    @Transaction
    suspend fun insertItems(pair: Pair<List<PlanningTaskEntity>, List<PlanningTaskHistoryEntity>>) {
        insertTasks(pair.first)
        insertTasksHistory(pair.second)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTasksHistory(list: List<PlanningTaskHistoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTasks(list: List<PlanningTaskEntity>)

    /**
     * Emits the rows whose is_active equals the isPast argument, ordered by id, and emits again
     * when Room sees the tables it reads change.
     */
    @Query("SELECT * from planning_task WHERE is_active = :isPast ORDER BY id")
    fun subscribeOnTasks(isPast: Boolean): Flow<List<PlanningTaskWithEmployee>>

    @Query("SELECT * from planning_task WHERE id in (:id)")
    fun subscribeOnTaskById(id: String): Flow<PlanningTaskWithEmployee?>

    /**
     * Deletes only the rows whose is_active equals isPast; rows holding the other value are kept.
     */
    @Query("DELETE FROM planning_task WHERE is_active = :isPast")
    suspend fun nukePlanningTasks(isPast: Boolean)
}
