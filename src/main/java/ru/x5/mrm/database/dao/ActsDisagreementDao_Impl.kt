/*
 * Reads and writes act_disagreement rows. Inserts go through an adapter that binds each
 * ActDisagreementEntity field, turning creationDate into a Long and affordances into one string.
 * Reads run the reverse mapping inside a Flow that reruns whenever the table changes.
 * updateActList wraps the interface's delete-then-insert body in a transaction. Both writes run on
 * a writable connection inside a transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.ActDisagreementEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ActsDisagreementDao_Impl(
  __db: RoomDatabase,
) : ActsDisagreementDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfActDisagreementEntity: EntityInsertAdapter<ActDisagreementEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  /**
   * Stores affordances as a single text column, using toString on write and fromString on read.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfActDisagreementEntity = object :
        EntityInsertAdapter<ActDisagreementEntity>() {
      // A row that shares a unique key with an incoming entity is deleted and replaced. The id is
      // bound exactly as given, with no nullif, so each entity carries its own key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `act_disagreement` (`id`,`number`,`ttnNumber`,`invoiceId`,`creationDate`,`supplier`,`status`,`affordances`,`type`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Indexes 1 to 9 follow the column order in createQuery. Supplier, type and a null converted
      // date bind NULL. Number, ttnNumber and status are always bound as text.
      protected override fun bind(statement: SQLiteStatement, entity: ActDisagreementEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.number)
        statement.bindText(3, entity.ttnNumber)
        statement.bindLong(4, entity.invoiceId)
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.creationDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmpSupplier: String? = entity.supplier
        if (_tmpSupplier == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSupplier)
        }
        statement.bindText(7, entity.status)
        val _tmp_1: String = __listStringTypeConverter.toString(entity.affordances)
        statement.bindText(8, _tmp_1)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpType)
        }
      }
    }
  }

  public override suspend fun insertActs(`list`: List<ActDisagreementEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementEntity.insert(_connection, list)
  }

  /**
   * Calls the interface's default body through super inside performInTransactionSuspending. That
   * way nukeTable and insertActs share one transaction and roll back together if either fails.
   */
  public override suspend fun updateActList(`list`: List<ActDisagreementEntity>) {
    performInTransactionSuspending(__db) {
      super@ActsDisagreementDao_Impl.updateActList(list)
    }
  }

  public override fun subscribeOnActListByTypes(types: List<String>):
      Flow<List<ActDisagreementEntity>> {
    // The SQL is rebuilt on each call with one placeholder per status, so types = [A, B] gives IN
    // (?,?). An empty list gives IN (), which SQLite treats as matching no rows.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM act_disagreement WHERE status IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Observes act_disagreement, so the block runs again after each change to that table and emits
    // a fresh list. The false argument means the read opens no transaction.
    return createFlow(__db, false, arrayOf("act_disagreement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds statuses in list order from index 1, matching the placeholders appended above.
        for (_item: String in types) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Column positions are looked up once before the loop. A missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<ActDisagreementEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActDisagreementEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTtnNumber: String
          _tmpTtnNumber = _stmt.getText(_columnIndexOfTtnNumber)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmpCreationDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          }
          // creationDate is non-null in the entity. A NULL column, or a converter that returns
          // null, therefore fails the whole query with an IllegalStateException instead of
          // emitting a partial list.
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmp_1
          }
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAffordances: List<String>
          val _tmp_2: String
          // affordances is read as non-null text and split back into a list by the converter.
          _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_2)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _item_1 =
              ActDisagreementEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpStatus,_tmpAffordances,_tmpType)
          _result.add(_item_1)
        }
        // This list becomes the Flow's emitted value. The statement is closed in finally whether
        // or not the mapping fails.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of act_disagreement. updateActList calls it before reinserting.
   */
  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM act_disagreement"
    return performSuspending(__db, false, true) { _connection ->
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
