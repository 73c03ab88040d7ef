/*
 * Upserts layout_v2 rows, watches them as a Flow and clears the table.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.LayoutV2Entity

@Dao
interface LayoutV2Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<LayoutV2Entity>)

    /**
     * One row comes back per name; SQLite takes the remaining columns from one row of that name's
     * group.
     */
    @Query("SELECT DISTINCT * FROM layout_v2 GROUP BY name")
    fun getFlow(): Flow<List<LayoutV2Entity>>

    @Query("DELETE FROM layout_v2")
    suspend fun nukeAll()
}
