/*
 * Room DAO for roll cage pallets. It observes all pallets, or one pallet with its roll cages, as
 * Flows, and it inserts with replace-on-conflict and deletes by id or in full. update(list) and
 * insertOrUpdate are transactional operations built from these simpler calls.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.RollCagePalletEntity
import ru.x5.mrm.database.entities.wrapper.PalletWithRollCagesWrapper

@Dao
interface RollCagePalletDao {

    @Query("SELECT * FROM roll_cage_pallet")
    fun getAllFlow(): Flow<List<RollCagePalletEntity>>

    @Transaction
    @Query("SELECT * FROM roll_cage_pallet WHERE id = :id")
    fun getByIdFlow(id: String): Flow<PalletWithRollCagesWrapper?>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pallet: RollCagePalletEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pallets: List<RollCagePalletEntity>)

    @Query("DELETE FROM roll_cage_pallet")
    suspend fun nukeAll()

    @Query("DELETE FROM roll_cage_pallet WHERE id = :id")
    suspend fun nukeById(id: String)

    @Transaction
    suspend fun update(pallets: List<RollCagePalletEntity>) {
        // Clears every pallet, not only those in the list, so any pallet missing from the list is
        // gone afterwards. An empty list leaves the table empty.
        nukeAll()
        insert(pallets)
    }

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(pallet: RollCagePalletEntity)

    @Transaction
    @Query("SELECT * FROM roll_cage_pallet WHERE id = :id")
    suspend fun findById(id: String): RollCagePalletEntity?

    @Transaction
    suspend fun insertOrUpdate(entity: RollCagePalletEntity) {
        val id = entity.id
        val existedPallet = findById(id)
        if (existedPallet == null) {
            insert(entity)
        } else {
            // This val shadows the parameter, but inside its own initializer the name still refers
            // to the incoming parameter. Only status, totalScanned and isCompletionAvailable are
            // taken from it.
            val entity = existedPallet.copy(
                status = entity.status,
                totalScanned = entity.totalScanned,
                isCompletionAvailable = entity.isCompletionAvailable
            )
            update(entity)
        }
    }
}
