/*
 * Implements ActsDisagreementDao on a RoomDatabase with prepared SQLite statements. Inserts go
 * through an insert adapter that binds each entity field to a positional parameter, turning
 * creationDate into a Long and affordances into a String with the converter instances held here;
 * the query reads rows back through the same converters in the other direction. updateActList runs
 * the interface's default body inside performInTransactionSuspending, so nukeTable and insertActs
 * commit together. subscribeOnActListByTypes returns a Flow tied to the act_disagreement table, so
 * it re-runs the query after each change to that table.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class ActsDisagreementDao_Impl(
  __db: RoomDatabase,
) : ActsDisagreementDao {
  private val __db: RoomDatabase

  /**
   * One converter instance serves writes and reads, so its two directions must stay inverse for
   * stored dates to read back unchanged.
   */
  private val __localDateConverter: LocalDateConverter = LocalDateConverter()

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  private val __insertAdapterOfActDisagreementEntity: EntityInsertAdapter<ActDisagreementEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfActDisagreementEntity = object : EntityInsertAdapter<ActDisagreementEntity>() {
      // The column order fixes the parameter indices 1 to 9 that bind uses below; OR REPLACE makes
      // a conflicting row be replaced.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `act_disagreement` (`id`,`number`,`ttnNumber`,`invoiceId`,`creationDate`,`supplier`,`status`,`affordances`,`type`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ActDisagreementEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.number)
        statement.bindText(3, entity.ttnNumber)
        statement.bindLong(4, entity.invoiceId)
        // creationDate is stored as the Long from dateToUTCTimestamp and turned back by
        // utcTimestampToDate on read.
        val _tmpCreationDate: Long = __localDateConverter.dateToUTCTimestamp(entity.creationDate)
        statement.bindLong(5, _tmpCreationDate)
        val _tmpSupplier: String? = entity.supplier
        // supplier may be null, and bindText takes a non-null String, so null is bound explicitly.
        if (_tmpSupplier == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSupplier)
        }
        statement.bindText(7, entity.status)
        // intListToString is given the List<String> affordances, and its String result is what
        // column 8 stores.
        val _tmp: String = __listStringTypeConverter.intListToString(entity.affordances)
        statement.bindText(8, _tmp)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpType)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so the whole list is inserted or none of it is.
   */
  public override suspend fun insertActs(list: List<ActDisagreementEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementEntity.insert(_connection, list)
  }

  public override suspend fun updateActList(list: List<ActDisagreementEntity>): Unit = performInTransactionSuspending(__db) {
    super@ActsDisagreementDao_Impl.updateActList(list)
  }

  public override fun subscribeOnActListByTypes(types: List<String>): Flow<List<ActDisagreementEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SQL is built per call because the IN list needs one placeholder per type; three types
    // give IN (?,?,?).
    _stringBuilder.append("\n        SELECT * FROM act_disagreement\n        WHERE status IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")\n        ")
    val _sql: String = _stringBuilder.toString()
    // The query itself runs outside a transaction; listing act_disagreement makes the Flow emit a
    // fresh result after changes to that table.
    return createFlow(__db, false, arrayOf("act_disagreement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based, so binding starts at 1 and follows the list order.
        var _argIndex: Int = 1
        for (_item: String in types) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Columns are found by name because SELECT * fixes no order; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<ActDisagreementEntity> = mutableListOf<ActDisagreementEntity>()
        // Each step moves to the next row; with no matching rows the loop never runs and an empty
        // list is emitted.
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
          val _tmpCreationDate: LocalDate
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          _tmpCreationDate = __localDateConverter.utcTimestampToDate(_tmp)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAffordances: List<String>
          val _tmp_1: String
          // affordances is read as text and converted back with stringToIntList.
          _tmp_1 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_1)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _item_1 = ActDisagreementEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpStatus,_tmpAffordances,_tmpType)
          _result.add(_item_1)
        }
        return@createFlow _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    // No WHERE clause, so every row is deleted; it runs as a write inside a transaction.
    val _sql: String = "\n        DELETE FROM act_disagreement\n        "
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
    /**
     * The database supplies no converters; the two used are created in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
