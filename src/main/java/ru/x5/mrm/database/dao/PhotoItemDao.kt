/*
 * A Room DAO for photo_item that batch-inserts rows, replacing any that conflict, and returns
 * every row whose pluUid is in the given list.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.x5.mrm.database.entities.PhotoItemEntity

@Dao
interface PhotoItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<PhotoItemEntity>)

    @Query("SELECT * FROM photo_item WHERE pluUid IN (:pluList)")
    suspend fun getPhotoList(pluList: List<String>): List<PhotoItemEntity>
}
