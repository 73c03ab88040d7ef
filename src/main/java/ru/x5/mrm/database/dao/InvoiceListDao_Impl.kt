package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.InvoiceEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InvoiceListDao_Impl(
  __db: RoomDatabase,
) : InvoiceListDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInvoiceEntity: EntityInsertAdapter<InvoiceEntity>

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInvoiceEntity = object : EntityInsertAdapter<InvoiceEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `invoice` (`id`,`ttnNumber`,`releaseDate`,`supplier`,`type`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InvoiceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.number)
        val _tmp: Long? = __dateTypeConverter.dateToLong(entity.releaseDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        statement.bindText(4, entity.supplierName)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpType)
        }
      }
    }
  }

  public override fun insertInvoices(list: List<InvoiceEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfInvoiceEntity.insert(_connection, list)
  }

  public override fun updateInvoiceList(list: List<InvoiceEntity>): Unit = performBlocking(__db, false, true) { _ ->
    super@InvoiceListDao_Impl.updateInvoiceList(list)
  }

  public override fun subscribeOnInvoiceList(): Flow<List<InvoiceEntity>> {
    val _sql: String = "SELECT * FROM invoices_table"
    return createFlow(__db, false, arrayOf("invoices_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnInvoice(invoiceId: Long): Flow<List<InvoiceEntity>> {
    val _sql: String = "SELECT * FROM invoices_table WHERE invoice_number = ?"
    return createFlow(__db, false, arrayOf("invoices_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, invoiceId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukeTable() {
    val _sql: String = "DELETE FROM invoices_table"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
