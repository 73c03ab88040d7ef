/*
 * Room DAO for pallet rows. It offers a bulk insert that ignores key conflicts, a table-wide
 * delete, and a Flow of one invoice's pallets with their related invoice products.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.PalletEntity
import ru.x5.mrm.database.entities.wrapper.PalletWithInvoiceProductEntity

@Dao
interface PalletDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPallets(list: List<PalletEntity>)

    @Query("DELETE FROM pallet")
    fun nukeTable()

    @Query("SELECT * FROM pallet WHERE invoiceId = :invoiceId")
    fun subscribePalletListByInvoiceId(invoiceId: Long): Flow<List<PalletWithInvoiceProductEntity>>

    // Replaces the whole table with the given list
    fun updatePalletList(list: List<PalletEntity>) {
        // Clearing first removes the pallets of every invoice, not only those in the new list, and
        // it stops the IGNORE insert from keeping stale rows.
        nukeTable()
        insertPallets(list)
    }
}
