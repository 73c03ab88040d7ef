/*
 * Implements the act_disagreement DAO over a caller-supplied RoomDatabase, mapping each entity to
 * nine columns and back. Writes share one insert adapter, created in init, that converts
 * creationDate to a Long through LocalDateConverter and affordances to text through
 * ListStringTypeConverter before binding. Both reads run the same SELECT by id and apply the
 * reverse conversions. getByIdSuspend returns one snapshot, while subscribeById wraps the same
 * mapping in createFlow so it reruns after act_disagreement changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:trailing-comma-on-call-site", "ktlint:standard:trailing-comma-on-declaration-site", "ktlint:standard:backing-property-naming", "ShadowedName")
class ActDisagreementDao_Impl(
  __db: RoomDatabase,
) : ActDisagreementDao {
  private val __db: RoomDatabase

  /**
   * The same instance turns creationDate into the Long stored on write and back into a LocalDate
   * on read.
   */
  private val __localDateConverter: LocalDateConverter = LocalDateConverter()

  /**
   * Maps the affordances list to one text column on write and back to a list on read.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  /**
   * Shared by insert and insertAll; its bind reads both converter fields above.
   */
  private val __insertAdapterOfActDisagreementEntity: EntityInsertAdapter<ActDisagreementEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfActDisagreementEntity = object : EntityInsertAdapter<ActDisagreementEntity>() {
      // The column order here fixes the parameter indexes in bind: id is 1 and type is 9.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `act_disagreement` (`id`,`number`,`ttnNumber`,`invoiceId`,`creationDate`,`supplier`,`status`,`affordances`,`type`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ActDisagreementEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.number)
        statement.bindText(3, entity.ttnNumber)
        statement.bindLong(4, entity.invoiceId)
        // creationDate is stored as a Long, so it passes through the converter before binding.
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(entity.creationDate)
        statement.bindLong(5, _tmp)
        // supplier and type are nullable, so each gets bindNull when absent; the other text
        // columns are bound directly.
        val _tmpSupplier: String? = entity.supplier
        if (_tmpSupplier == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSupplier)
        }
        statement.bindText(7, entity.status)
        val _tmp_1: String = __listStringTypeConverter.intListToString(entity.affordances)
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

  /**
   * One writable transaction writes the whole list together, and a conflicting id replaces the
   * stored row.
   */
  public override suspend fun insertAll(list: List<ActDisagreementEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementEntity.insert(_connection, list)
  }

  /**
   * Uses the same adapter and statement as insertAll, for a single entity.
   */
  public override suspend fun insert(entity: ActDisagreementEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementEntity.insert(_connection, entity)
  }

  public override suspend fun getByIdSuspend(id: Long): ActDisagreementEntity? {
    val _sql: String = "SELECT * FROM act_disagreement WHERE id = ?"
    // true, false asks for a read-only connection without a transaction, since the query only
    // reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Columns are resolved by name, so a different column order still maps correctly; an
        // absent column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: ActDisagreementEntity?
        if (_stmt.step()) {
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
          // The stored Long goes through utcTimestampToDate, the counterpart of dateToUTCTimestamp
          // used in bind.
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
          _tmp_1 = _stmt.getText(_columnIndexOfAffordances)
          // stringToIntList turns the stored text back into the list, reversing intListToString
          // from bind.
          _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_1)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _result = ActDisagreementEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpStatus,_tmpAffordances,_tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even if a conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getByIdSuspend, but createFlow reruns the query and emits again whenever
   * act_disagreement is invalidated, emitting null while no row has this id.
   */
  public override fun subscribeById(id: Long): Flow<ActDisagreementEntity?> {
    val _sql: String = "SELECT * FROM act_disagreement WHERE id = ?"
    // false means each rerun reads without a transaction.
    return createFlow(__db, false, arrayOf("act_disagreement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: ActDisagreementEntity?
        if (_stmt.step()) {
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
          _tmp_1 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_1)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _result = ActDisagreementEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpStatus,_tmpAffordances,_tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes to supply from outside; both converters are created here as
     * fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
