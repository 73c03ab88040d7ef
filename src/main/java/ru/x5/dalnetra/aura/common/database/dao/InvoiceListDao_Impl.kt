package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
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
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.InvoiceEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InvoiceListDao_Impl(
  __db: RoomDatabase,
) : InvoiceListDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInvoiceEntity: EntityInsertAdapter<InvoiceEntity>

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInvoiceEntity = object : EntityInsertAdapter<InvoiceEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `invoices` (`id`,`ttnNumber`,`releaseDate`,`supplier`,`type`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InvoiceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.number)
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.releaseDate)
        statement.bindLong(3, _tmp)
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

  public override suspend fun insertInvoices(list: List<InvoiceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInvoiceEntity.insert(_connection, list)
  }

  public override suspend fun updateInvoiceList(list: List<InvoiceEntity>): Unit = performInTransactionSuspending(__db) {
    super@InvoiceListDao_Impl.updateInvoiceList(list)
  }

  public override fun subscribeOnInvoiceList(): Flow<List<InvoiceEntity>> {
    val _sql: String = "SELECT * FROM invoices"
    return createFlow(__db, false, arrayOf("invoices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<InvoiceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InvoiceEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInvoiceEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnInvoice(invoiceId: Long): Flow<List<InvoiceEntity>> {
    val _sql: String = "SELECT * FROM invoices WHERE id=?"
    return createFlow(__db, false, arrayOf("invoices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, invoiceId)
        val _result: MutableList<InvoiceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InvoiceEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInvoiceEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM invoices"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInvoiceEntity(statement: SQLiteStatement): InvoiceEntity {
    val _entity: InvoiceEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfNumber: Int = getColumnIndex(statement, "ttnNumber")
    val _columnIndexOfReleaseDate: Int = getColumnIndex(statement, "releaseDate")
    val _columnIndexOfSupplierName: Int = getColumnIndex(statement, "supplier")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _tmpId: Long
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId)
    }
    val _tmpNumber: String
    if (_columnIndexOfNumber == -1) {
      error("Missing column 'ttnNumber' for a NON-NULL value, column not found in result.")
    } else {
      _tmpNumber = statement.getText(_columnIndexOfNumber)
    }
    val _tmpReleaseDate: LocalDateTime
    if (_columnIndexOfReleaseDate == -1) {
      error("Missing column 'releaseDate' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: Long
      _tmp = statement.getLong(_columnIndexOfReleaseDate)
      _tmpReleaseDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
    }
    val _tmpSupplierName: String
    if (_columnIndexOfSupplierName == -1) {
      error("Missing column 'supplier' for a NON-NULL value, column not found in result.")
    } else {
      _tmpSupplierName = statement.getText(_columnIndexOfSupplierName)
    }
    val _tmpType: String?
    if (_columnIndexOfType == -1) {
      _tmpType = null
    } else {
      if (statement.isNull(_columnIndexOfType)) {
        _tmpType = null
      } else {
        _tmpType = statement.getText(_columnIndexOfType)
      }
    }
    _entity = InvoiceEntity(_tmpId,_tmpNumber,_tmpReleaseDate,_tmpSupplierName,_tmpType)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
