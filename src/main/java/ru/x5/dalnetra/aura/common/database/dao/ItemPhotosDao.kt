/*
 * Reads and upserts item photo rows, looked up by a list of itemPlu values.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.x5.dalnetra.aura.common.database.entities.ItemPhotosEntity

@Dao
@Deprecated("")
interface ItemPhotosDao {
    @Query("SELECT * FROM itemphotosentity WHERE itemPlu IN (:pluList)")
    suspend fun getByPluList(pluList: List<String>): List<ItemPhotosEntity>

    /**
     * Rows with an existing key are replaced, so saving the same list twice does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<ItemPhotosEntity>)
}
