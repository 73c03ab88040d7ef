/*
 * Room DAO for the photo_item table, marked deprecated: it writes a batch of photo items,
 * replacing any conflicting rows, and reads back the items whose plu is in a given list.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.x5.dalnetra.aura.common.database.entities.PhotoItemEntity

@Deprecated("")
@Dao
interface PhotoItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<PhotoItemEntity>)

    @Query("SELECT * from photo_item WHERE plu IN (:pluList)")
    suspend fun getPhotoList(pluList: List<String>): List<PhotoItemEntity>
}
