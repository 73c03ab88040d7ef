/*
 * Room DAO for bags to obtain, with their details and cargoes. Writes take wrapper objects and
 * split them into three flat lists, which are inserted bag first, then details, then cargoes, all
 * in one transaction. Reads join the three tables and return the results as observable flows of
 * wrappers. Every insert replaces any existing row that has the same key.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainEntity
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper

@Dao
interface FivePostBagToObtainDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBags(bag: List<FivePostBagToObtainEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDetails(details: List<FivePostBagToObtainDetailsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCargoes(cargoes: List<FivePostBagToObtainCargoEntity>)

    /**
     * A LEFT JOIN keeps a bag that has no details or cargoes. Results are sorted by rank
     * ascending, then by newest serial number, then by oldest details creation date.
     */
    @Transaction
    @Query(
        "SELECT * FROM five_post_bag_to_obtain_table bag " +
            "LEFT JOIN five_post_bag_to_obtain_details_table details ON bag.id = details.bag_id " +
            "LEFT JOIN five_post_bag_to_obtain_cargo_table cargo ON details.id = cargo.details_id " +
            "WHERE bag.id = :barcode " +
            "ORDER BY bag.rank ASC, bag.serial_number DESC, details.create_date ASC"
    )
    fun loadBagToObtain(barcode: String): Flow<FivePostBagToObtainWrapper?>

    @Transaction
    @Query(
        "SELECT * FROM five_post_bag_to_obtain_table bag " +
            "LEFT JOIN five_post_bag_to_obtain_details_table details ON bag.id = details.bag_id " +
            "LEFT JOIN five_post_bag_to_obtain_cargo_table cargo ON details.id = cargo.details_id " +
            "ORDER BY bag.rank ASC, bag.serial_number DESC, details.create_date ASC"
    )
    fun loadBagsToObtain(): Flow<List<FivePostBagToObtainWrapper>?>

    /**
     * This query is not a suspend function, so it runs blocking. It returns null when no bag has
     * this barcode.
     */
    @Query("SELECT bag.position FROM five_post_bag_to_obtain_table bag WHERE bag.id = :barcode")
    fun getBagPosition(barcode: String): Int?

    @Query("DELETE FROM five_post_bag_to_obtain_table")
    suspend fun nukeTableCascaded()

    /**
     * The single bag, its details and all of their cargoes are written together in one
     * transaction. A wrapper with two details holding 1 and 3 cargoes inserts 1 bag, 2 details and
     * 4 cargoes.
     */
    @Transaction
    suspend fun replace(item: FivePostBagToObtainWrapper) {
        val bag = item.bag
        val detailsWithCargoes = item.detailsWithCargoes

        val details = detailsWithCargoes.map { it.details }
        val cargoes = detailsWithCargoes.map { it.cargoes }.flatten()

        insertBags(listOf(bag))
        insertDetails(details)
        insertCargoes(cargoes)
    }

    @Transaction
    suspend fun replaceAll(items: List<FivePostBagToObtainWrapper>) {
        val bags = items.map { it.bag }
        val detailsWithCargoes = items.map { it.detailsWithCargoes }.flatten()

        val details = detailsWithCargoes.map { it.details }
        val cargoes = detailsWithCargoes.map { it.cargoes }.flatten()

        // The table is cleared first, so that bags missing from the items do not remain after the
        // replace.
        nukeTableCascaded()
        insertBags(bags)
        insertDetails(details)
        insertCargoes(cargoes)
    }
}
