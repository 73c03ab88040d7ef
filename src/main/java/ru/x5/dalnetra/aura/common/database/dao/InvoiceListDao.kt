/*
 * Room DAO for the invoices table. It offers a REPLACE insert and Flows over all invoices or over
 * those with one id. updateInvoiceList clears the table and then inserts the list in one
 * transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.InvoiceEntity

@Dao
@Deprecated("")
interface InvoiceListDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoices(list: List<InvoiceEntity>)


    @Query("SELECT * FROM invoices")
    fun subscribeOnInvoiceList(): Flow<List<InvoiceEntity>>


    /**
     * Returns a list, which is empty when no invoice has that id.
     */
    @Query("SELECT * FROM invoices WHERE id=:invoiceId")
    fun subscribeOnInvoice(invoiceId: Long): Flow<List<InvoiceEntity>>


    @Query("DELETE FROM invoices")
    suspend fun nukeTable()

    @Transaction
    suspend fun updateInvoiceList(list : List<InvoiceEntity>){
        nukeTable()
        insertInvoices(list)
    }
}
