package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import java.util.Date
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `invoices_table` (`invoice_number`,`ttnNumber`,`releaseDate`,`supplier`,`type`) VALUES (?,?,?,?,?)"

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
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "invoice_number")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<InvoiceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InvoiceEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpReleaseDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReleaseDate)
          }
          val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpReleaseDate = _tmp_1
          }
          val _tmpSupplierName: String
          _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _item = InvoiceEntity(_tmpId,_tmpNumber,_tmpReleaseDate,_tmpSupplierName,_tmpType)
          _result.add(_item)
        }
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
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "invoice_number")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<InvoiceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InvoiceEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpReleaseDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReleaseDate)
          }
          val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpReleaseDate = _tmp_1
          }
          val _tmpSupplierName: String
          _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _item = InvoiceEntity(_tmpId,_tmpNumber,_tmpReleaseDate,_tmpSupplierName,_tmpType)
          _result.add(_item)
        }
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
