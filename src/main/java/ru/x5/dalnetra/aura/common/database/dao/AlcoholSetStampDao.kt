/*
 * Room access to the stamps recorded for alcohol sets on each position: it inserts them, looks one
 * up by position and stamp text, deletes a position's stamps, and watches a position together with
 * its alcohol set and box rows.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.AlcoholSetStampEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithAlcoholSetAndBoxWrapper

@Deprecated("")
@Dao
interface AlcoholSetStampDao {

    /**
     * The default conflict strategy aborts, so inserting a stamp whose primary key already exists
     * throws.
     */
    @Insert
    suspend fun insert(entity: AlcoholSetStampEntity)

    @Transaction
    @Query("SELECT * FROM position WHERE id = :itemId LIMIT 1")
    fun subscribeOnPositionWithAlcoholSetAndBox(itemId: String): Flow<PositionWithAlcoholSetAndBoxWrapper?>

    @Query("SELECT * FROM alcoholset_stamp WHERE position_id = :itemId AND stamp = :stamp LIMIT 1")
    suspend fun getAlcoholStamp(itemId: String, stamp: String): AlcoholSetStampEntity?

    @Query("DELETE FROM alcoholset_stamp WHERE position_id = :itemId")
    suspend fun nukeAlcoholStampSetByItemId(itemId: String)
}
