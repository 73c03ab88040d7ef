/*
 * Declares access to the packages table: an insert, a live lookup of a wrapper by itemId, and a
 * delete by id.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.AlcoholPackageEntity
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholPackageWrapper

@Suppress("UNCHECKED_CAST", "DEPRECATION")
@Dao
interface AlcoholPackageDao {
    /**
     * No conflict strategy is set, so a duplicate key makes the insert fail. It is not suspending,
     * so it blocks the calling thread.
     */
    @Insert
    fun insert(entity: AlcoholPackageEntity)

    /**
     * Emits null while no row matches the filter.
     */
    @Query("SELECT * FROM packages WHERE parentId = '' AND itemId = :itemId")
    fun subscribeOnPositionWithAlcoholPackage(itemId: String): Flow<PositionWithAlcoholPackageWrapper?>

    @Query("DELETE FROM packages WHERE id = :boxId")
    fun nukeAlcoholPackageByBoxId(boxId: Long)
}
