/*
 * Room DAO for invoices_table: it replaces the whole table in one transaction and exposes all
 * rows, or the rows with one invoice number, as Flows.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.InvoiceEntity

@Dao
interface InvoiceListDao {

    /**
     * Deleting first drops invoices absent from the new list. The transaction makes delete and
     * insert one unit, so a failed insert also undoes the delete.
     */
    @Transaction
    fun updateInvoiceList(list: List<InvoiceEntity>) {
        nukeTable()
        insertInvoices(list)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInvoices(list: List<InvoiceEntity>)

    @Query("DELETE FROM invoices_table")
    fun nukeTable()

    @Query("SELECT * FROM invoices_table")
    fun subscribeOnInvoiceList(): Flow<List<InvoiceEntity>>

    @Query("SELECT * FROM invoices_table WHERE invoice_number = :invoiceId")
    fun subscribeOnInvoice(invoiceId: Long): Flow<List<InvoiceEntity>>
}
