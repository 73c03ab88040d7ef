/*
 * Room DAO that stores return-to-distribution bags together with their parcels. Writes take
 * wrappers and split each into one bag row and its parcel rows, and bags are always inserted
 * before parcels. Reads build wrappers back and return them as Flows, which Room re-emits whenever
 * the queried tables change.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity.Type
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagParcelEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper

@Dao
interface FivePostReturnToDistributionBagsDao {

    /**
     * The transaction means the delete and both inserts either all take effect or none do, so a
     * collector of loadBags never sees the type briefly empty.
     */
    @Transaction
    suspend fun replaceAll(items: List<FivePostReturnToDistributionBagWrapper>, type: Type) {
        val bags = items.map { it.bag }
        val parcels = items.flatMap { it.parcels }
        removeAllWithType(type)
        insertBags(bags)
        insertParcels(parcels)
    }

    /**
     * This has no transaction of its own, so bag and parcels are written separately unless a
     * caller's transaction encloses it. REPLACE deletes and re-inserts rows with a clashing key.
     */
    suspend fun replace(item: FivePostReturnToDistributionBagWrapper) {
        insertBag(item.bag)
        insertParcels(item.parcels)
    }

    @Transaction
    suspend fun replaceOpenedBags(items: List<FivePostReturnToDistributionBagWrapper>) {
        // Every open bag is cleared first, so a bag absent from items does not stay marked open.
        removeOpenedBags()
        items.forEach { replace(it) }
    }

    @Query("select * from five_post_return_to_distribution_bags where type = :type order by name asc")
    fun loadBags(type: Type): Flow<List<FivePostReturnToDistributionBagWrapper>>

    /**
     * If several rows have is_open = 1, only the first row is mapped, and null is emitted when
     * there is none.
     */
    @Query("select * from five_post_return_to_distribution_bags where is_open = 1")
    fun loadCurrentOpenedBag(): Flow<FivePostReturnToDistributionBagWrapper?>

    @Query("delete from five_post_return_to_distribution_bags where type = :type")
    suspend fun removeAllWithType(type: Type)

    @Query("delete from five_post_return_to_distribution_bags where is_open = 1")
    suspend fun removeOpenedBags()

    @Query("select * from five_post_return_to_distribution_bags where id = :bagId")
    fun loadBag(bagId: String): Flow<FivePostReturnToDistributionBagWrapper?>

    @Query("delete from five_post_return_to_distribution_bags where id = :id")
    suspend fun removeBagWithId(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBags(bag: List<FivePostReturnToDistributionBagEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParcels(details: List<FivePostReturnToDistributionBagParcelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBag(bag: FivePostReturnToDistributionBagEntity)

    /**
     * This takes the merchant of the first post holding a parcel numbered bagId, then matches bags
     * at any post of that merchant, or with bag_id equal to bagId, that sit in a CELL or GATE. The
     * first matching position is returned, or null when nothing matches.
     */
    @Query("""
        select position from five_post_return_to_distribution_bags
        where (place_id in (
            select id as place_id from five_posts where merchant_id = (
                select merchant_id from five_posts
                where id in (
                    select place_id from five_bags_parcels
                    where parcel_number = :bagId
                )
                limit 1
            )
        ) or bag_id = :bagId)
        and location_type in ('CELL', 'GATE')
    """)
    fun getBagPosition(bagId: String): Int?
}
