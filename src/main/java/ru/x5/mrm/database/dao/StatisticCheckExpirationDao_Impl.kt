/*
 * Implements StatisticCheckExpirationDao over a RoomDatabase by mapping
 * StatisticCheckExpirationDetailEntity to and from the columns of
 * statistic_check_expiration_table. Writes go through one insert adapter built in init, which
 * binds the entity fields to a parameterized INSERT OR REPLACE. Reads prepare a SELECT and map
 * each row back into an entity. Both date fields pass each way through one shared
 * DateTypeConverter. Inserts and the table delete run inside a write transaction, while the read
 * is wrapped in a Flow that reruns whenever the table is invalidated.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.StatisticCheckExpirationDetailEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class StatisticCheckExpirationDao_Impl(
  __db: RoomDatabase,
) : StatisticCheckExpirationDao {
  private val __db: RoomDatabase

  /**
   * Shared by bind and row mapping, so dates are written and read in the same Long form.
   */
  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()

  private val __insertAdapterOfStatisticCheckExpirationDetailEntity:
      EntityInsertAdapter<StatisticCheckExpirationDetailEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfStatisticCheckExpirationDetailEntity = object :
        EntityInsertAdapter<StatisticCheckExpirationDetailEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh key: id 0 inserts a new
      // row, while id 5 replaces any row with key 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `statistic_check_expiration_table` (`id`,`event`,`created_at`,`created_by`,`quantity`,`unit`,`stack_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Parameter positions 1 to 7 follow the column list in the query. Nullable fields bind NULL,
      // quantity widens from Float to Double, and both dates bind as the Long returned by
      // dateToLong.
      protected override fun bind(statement: SQLiteStatement, entity: StatisticCheckExpirationDetailEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.event)
        val _tmpCreatedAt: Date? = entity.createdAt
        val _tmp: Long? = __dateTypeConverter.dateToLong(_tmpCreatedAt)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmpCreatedBy: String? = entity.createdBy
        if (_tmpCreatedBy == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCreatedBy)
        }
        val _tmpQuantity: Float? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpQuantity.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUnit)
        }
        val _tmp_1: Long? = __dateTypeConverter.dateToLong(entity.dateExpire)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
      }
    }
  }

  /**
   * The arguments false and true mean not read-only and inside a transaction, so either the whole
   * list is inserted or none of it is.
   */
  public override suspend fun insertAllStatisticCheckExpirationItems(list: List<StatisticCheckExpirationDetailEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStatisticCheckExpirationDetailEntity.insert(_connection, list)
  }

  /**
   * The flow observes the table named in the array and reruns the query each time that table is
   * invalidated, emitting a fresh list; an empty table gives an empty list.
   */
  public override fun subscribeOnCheckExpirationItems(): Flow<List<StatisticCheckExpirationDetailEntity>> {
    val _sql: String = "SELECT * FROM statistic_check_expiration_table"
    return createFlow(__db, false, arrayOf("statistic_check_expiration_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "created_by")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfDateExpire: Int = getColumnIndexOrThrow(_stmt, "stack_date")
        val _result: MutableList<StatisticCheckExpirationDetailEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int
          // The id is read as a Long and narrowed to Int here.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEvent: String
          _tmpEvent = _stmt.getText(_columnIndexOfEvent)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt: Date? = __dateTypeConverter.longToDate(_tmp)
          val _tmpCreatedBy: String?
          if (_stmt.isNull(_columnIndexOfCreatedBy)) {
            _tmpCreatedBy = null
          } else {
            _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
          }
          val _tmpQuantity: Float?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpDateExpire: Date
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfDateExpire)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDateExpire)
          }
          // dateExpire is non-null on the entity, so a NULL stack_date, or a null result from the
          // converter, throws and ends the flow with an error.
          val _tmp_3: Date? = __dateTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDateExpire = _tmp_3
          }
          val _item = StatisticCheckExpirationDetailEntity(_tmpId,_tmpEvent,_tmpCreatedAt,_tmpCreatedBy,_tmpQuantity,_tmpUnit,_tmpDateExpire)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single step runs the DELETE, and it also runs inside a write transaction.
   */
  public override suspend fun nukeStatisticCheckExpirationTable() {
    val _sql: String = "DELETE FROM statistic_check_expiration_table"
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
