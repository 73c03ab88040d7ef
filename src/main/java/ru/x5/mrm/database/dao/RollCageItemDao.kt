/*
 * Room DAO for roll cage items. It reads one roll cage's items as a Flow joined with fast-scan
 * rows, and it writes items with inserts that replace any row with the same key. It also offers
 * two transactional operations built from the simpler queries: update(rollCageId, items) replaces
 * a cage's whole item set, and insertOrUpdate merges one incoming item into any stored row with
 * the same id.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.database.entities.RollCageItemEntity
import ru.x5.mrm.database.entities.wrapper.ItemWithRollCageWrapper
import ru.x5.mrm.database.entities.wrapper.RollCageWithItemsWrapper

@Dao
interface RollCageItemDao {

    @Query("SELECT * FROM roll_cage_item \n" + "LEFT JOIN fast_rc_item ON fast_rc_item.item_id = roll_cage_item.id " +
            "LEFT JOIN fast_rc_item_scan ON fast_rc_item_scan.fast_rc_item_id = fast_rc_item.id " +
            "WHERE roll_cage_id = :rollCageId")
    /**
     * Room runs the query again and emits whenever a table it reads changes. The LEFT JOINs keep
     * items that have no fast_rc_item or scan rows.
     */
    fun getWithRollCageFlow(rollCageId: String): Flow<RollCageWithItemsWrapper>

    @Query("SELECT * FROM fast_rc_item_scan WHERE ean13 = :itemId")
    fun findItem(itemId: String): ItemWithRollCageWrapper

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: RollCageItemEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<RollCageItemEntity>)

    @Transaction
    @Query("DELETE FROM roll_cage_item WHERE roll_cage_id = :rollCageId")
    suspend fun nukeAll(rollCageId: String)

    @Transaction
    suspend fun update(rollCageId: String, items: List<RollCageItemEntity>) {
        // The delete must come before the insert, or the new rows would be deleted too. Because
        // both run in one transaction, a failed insert also rolls back the delete.
        nukeAll(rollCageId)
        insert(items)
    }

    @Transaction
    @Update
    suspend fun update(item: RollCageItemEntity)

    @Transaction
    @Query("SELECT * FROM roll_cage_item WHERE id = :id")
    suspend fun findById(id: String): RollCageItemEntity?

    @Transaction
    @Query("SELECT * FROM roll_cage_item WHERE number = :number")
    suspend fun getByNumber(number: Long): RollCageEntity?

    @Transaction
    suspend fun insertOrUpdate(productEntity: RollCageItemEntity) {
        // The row is looked up by id, so a new id is inserted whole and a known id is merged.
        val id = productEntity.id
        val existedEntity = findById(id)
        if (existedEntity == null) {
            insert(productEntity)
        } else {
            // Only quantity, status, expirationDate and releaseDate come from the incoming item,
            // and every other column keeps its stored value. For example, stored quantity 3 and
            // incoming 5 give an updated row with 5 and nothing else changed.
            val entity = existedEntity.copy(
                quantity = productEntity.quantity,
                status = productEntity.status,
                expirationDate = productEntity.expirationDate,
                releaseDate = productEntity.releaseDate
            )
            update(entity)
        }
    }
}
