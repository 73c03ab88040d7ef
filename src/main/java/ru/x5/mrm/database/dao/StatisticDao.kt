/*
 * Room DAO for the aggregated statistics row and the check-shelf summary list. Each table can be
 * inserted into, observed as a Flow or cleared. updateStatistic combines these steps to replace
 * the contents of both tables in one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StatisticAggregatedEntity
import ru.x5.mrm.database.entities.StatisticCheckShelfEntity

@Dao
interface StatisticDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStatistic(statisticEntity: StatisticAggregatedEntity)

    /**
     * The single-entity return type emits the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM statistic_aggregated_table")
    fun subscribeOnStatistic(): Flow<StatisticAggregatedEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllStatisticCheckShelf(entityCheckShelfEntityList: List<StatisticCheckShelfEntity>)

    @Query("SELECT * FROM statistic_aggregated_check_shelf")
    fun subscribeOnStatisticCheckShelf(): Flow<List<StatisticCheckShelfEntity>?>

    @Query("DELETE FROM statistic_aggregated_table")
    suspend fun nukeStatisticTable()

    @Query("DELETE FROM statistic_aggregated_check_shelf")
    suspend fun nukeStatisticCheckShelfTable()

    /**
     * All four steps run in one transaction, so a failed insert rolls back the deletes, and
     * observers are notified only once, after the commit.
     */
    @Transaction
    suspend fun updateStatistic(
        statisticEntity: StatisticAggregatedEntity,
        checkShelfStatisticEntityList: List<StatisticCheckShelfEntity>,
    ) {
        // Each table is cleared before its insert, so rows missing from the new data do not
        // survive; an empty list leaves the check-shelf table empty.
        nukeStatisticTable()
        insertStatistic(statisticEntity)
        nukeStatisticCheckShelfTable()
        insertAllStatisticCheckShelf(checkShelfStatisticEntityList)
    }

}
