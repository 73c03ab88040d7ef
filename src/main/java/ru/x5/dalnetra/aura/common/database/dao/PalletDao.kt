/*
 * Stores pallets linked to invoices. updatePalletList replaces the entire table in one
 * transaction, clearing the pallets of every invoice and not just one.
 * subscribePalletListByInvoiceId streams the pallets of one invoice together with their invoice
 * products.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PalletEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWithInvoiceProducts

@Dao
@Deprecated("")
interface PalletDao {

    /**
     * REPLACE overwrites a stored row with the same key, so among duplicate keys in the list the
     * last one wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPallets(list: List<PalletEntity>)

    @Query("SELECT * FROM una_migration_pallet_table WHERE invoice_id = :invoiceId")
    @Transaction
    fun subscribePalletListByInvoiceId(invoiceId: Long): Flow<List<PalletWithInvoiceProducts>>

    @Query("DELETE FROM una_migration_pallet_table")
    suspend fun nukeTable()

    @Transaction
    suspend fun updatePalletList(list: List<PalletEntity>) {
        nukeTable()
        insertPallets(list)
    }
}
