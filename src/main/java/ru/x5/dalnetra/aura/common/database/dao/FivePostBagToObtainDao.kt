/*
 * Room data-access interface for bags to obtain, each stored as a bag row with detail rows and the
 * cargo rows under each detail. Reads return the bag, detail and cargo wrapper as Flows, with bags
 * ordered by position from highest to lowest. Writes flatten the wrappers into the three tables
 * inside one transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper

@Dao
interface FivePostBagToObtainDao {
    /**
     * Returns null when no bag has this barcode.
     */
    @Query("SELECT position FROM fivePostBagsToObtain WHERE barcode = :barcode")
    suspend fun getBagPosition(barcode: String): Int?

    @Transaction
    @Query("SELECT * FROM fivePostBagsToObtain ORDER BY position DESC")
    fun loadBagsToObtain(): Flow<List<FivePostBagToObtainWrapper>>

    @Transaction
    @Query("SELECT * FROM fivePostBagsToObtain WHERE barcode = :barcode ORDER BY position DESC")
    fun loadBagToObtain(barcode: String): Flow<FivePostBagToObtainWrapper>

    @Insert
    suspend fun insertBags(bags: List<FivePostBagToObtainEntity>)

    @Insert
    suspend fun insertDetails(details: List<FivePostBagToObtainDetailsEntity>)

    @Insert
    suspend fun insertCargoes(cargoes: List<FivePostBagToObtainCargoEntity>)

    /**
     * Adds one bag without deleting anything first. Under Room's default abort conflict strategy,
     * a row whose key already exists makes the insert throw, and the whole transaction rolls back.
     */
    @Transaction
    suspend fun replace(item: FivePostBagToObtainWrapper) {
        insertBags(listOf(item.bag))
        insertDetails(item.detailsWithCargoes.map { it.details })
        insertCargoes(item.detailsWithCargoes.flatMap { it.cargoes })
    }

    @Query("DELETE FROM fivePostBagsToObtain")
    suspend fun nukeBags()

    // Clears all bags and writes the given ones with their details and cargoes.
    @Transaction
    suspend fun replaceAll(items: List<FivePostBagToObtainWrapper>) {
        // Only the bag table is cleared by this statement. The detail and cargo inserts that
        // follow write the rows for the new bags.
        nukeBags()
        insertBags(items.map { it.bag })
        // For example, two bags with two details and one detail give three detail rows, and the
        // cargo lists of those three details are joined into one list on the next line.
        insertDetails(items.flatMap { it.detailsWithCargoes }.map { it.details })
        insertCargoes(items.flatMap { it.detailsWithCargoes }.flatMap { it.cargoes })
    }
}
