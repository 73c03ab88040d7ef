/*
 * Stores and reads return-to-distribution bags and their parcels through Room. The write methods
 * split each wrapper into one bag row and its parcel rows, and they insert the bag before its
 * parcels. The read methods return Flows of wrappers filtered by type or bagId, and these Flows
 * emit again after the tables change.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagParcelEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper

@Dao
interface FivePostReturnToDistributionBagsDao {
    @Insert
    suspend fun insertBag(bag: FivePostReturnToDistributionBagEntity)

    @Insert
    suspend fun insertBags(bag: List<FivePostReturnToDistributionBagEntity>)

    @Insert
    suspend fun insertParcels(details: List<FivePostReturnToDistributionBagParcelEntity>)

    suspend fun replace(item: FivePostReturnToDistributionBagWrapper) {
        insertBag(item.bag)
        insertParcels(item.parcels)
    }

    @Transaction
    @Query("SELECT * FROM fivePostReturnToDistributionBags WHERE type = '${FivePostReturnToDistributionBagEntity.Type.OPENED_CODE}'")
    fun loadCurrentOpenedBag(): Flow<FivePostReturnToDistributionBagWrapper?>

    @Transaction
    @Query("SELECT * FROM fivePostReturnToDistributionBags WHERE type = :type")
    fun loadBags(type: FivePostReturnToDistributionBagEntity.Type): Flow<List<FivePostReturnToDistributionBagWrapper>>

    @Query("DELETE FROM fivePostReturnToDistributionBags WHERE type = :type")
    suspend fun removeAllWithType(type: FivePostReturnToDistributionBagEntity.Type)

    /**
     * Clears every bag of this type and writes the new set in one transaction. Two wrappers with
     * three and two parcels give two bag rows and five parcel rows.
     */
    @Transaction
    suspend fun replaceAll(
        items: List<FivePostReturnToDistributionBagWrapper>,
        type: FivePostReturnToDistributionBagEntity.Type
    ) {
        val bags = items.map { it.bag }
        val parcels = items.flatMap { it.parcels }
        removeAllWithType(type)
        insertBags(bags)
        insertParcels(parcels)
    }

    @Transaction
    @Query("SELECT * FROM fivePostReturnToDistributionBags WHERE type = '${FivePostReturnToDistributionBagEntity.Type.OPENED_CODE}' AND bagId = :bagId")
    fun loadBag(bagId: String): Flow<FivePostReturnToDistributionBagWrapper?>

    /**
     * Returns null when no bag has this bagId.
     */
    @Query("SELECT position FROM fivePostReturnToDistributionBags WHERE bagId = :bagId")
    suspend fun getBagPosition(bagId: String): Int?

    @Query("DELETE FROM fivePostReturnToDistributionBags WHERE bagId = :id")
    suspend fun removeBagWithId(id: String)

    @Query("DELETE FROM fivePostReturnToDistributionBags WHERE type = 'OPENED'")
    suspend fun removeOpenedBags()

    /**
     * Calls replace for each wrapper, one bag at a time, inside the same transaction as the
     * delete.
     */
    @Transaction
    suspend fun replaceOpenedBags(items: List<FivePostReturnToDistributionBagWrapper>) {
        removeOpenedBags()
        items.forEach {
            replace(it)
        }
    }
}
