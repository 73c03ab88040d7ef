/*
 * Declares Room access to alcohol set stamps: a suspending insert, a lookup by item and stamp, a
 * delete by item, and a flow of one arrival position with its set and box data.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.AlcoholSetStampEntity
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholSetAndBoxWrapper

@Dao
interface AlcoholSetStampDao {

    /**
     * REPLACE overwrites an existing stamp row that clashes on a unique key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AlcoholSetStampEntity)

    @Query(
        "SELECT DISTINCT * FROM arrival_position WHERE id = :itemId"
    )
    /**
     * Emits null while no arrival_position row has that id.
     */
    fun subscribeOnPositionWithAlcoholSetAndBox(
        itemId: String
    ): Flow<PositionWithAlcoholSetAndBoxWrapper?>

    @Query(
        "SELECT * FROM alcohol_set_stamp WHERE itemId = :itemId AND stampId = :stamp"
    )
    /**
     * Returns null when no stamp matches both the item and the stamp id.
     */
    suspend fun getAlcoholStamp(
        itemId: String,
        stamp: String
    ): AlcoholSetStampEntity?

    @Query("DELETE FROM alcohol_set_stamp where itemId = :itemId")
    suspend fun nukeAlcoholStampSetByItemId(itemId: String)
}
