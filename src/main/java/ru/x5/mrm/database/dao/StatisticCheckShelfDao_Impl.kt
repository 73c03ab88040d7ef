/*
 * Stores, streams and clears the per-item check-shelf statistics in statistic_check_shelf_table.
 * An insert adapter built once in init maps each entity to a seven-column INSERT OR REPLACE and is
 * reused for every list insert. The shared date converter turns created_at into a Long on write
 * and back into a Date on read. Writes and the delete run in a suspending write transaction, while
 * the read is a Flow that re-runs its query whenever the table changes.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.StatisticCheckShelfDetailEntity
import java.util.Date
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION"])
public class StatisticCheckShelfDao_Impl(
  __db: RoomDatabase,
) : StatisticCheckShelfDao {
  private val __db: RoomDatabase

  /**
   * A single converter instance serves both the bind step and the row mapping, so created_at is
   * encoded and decoded the same way.
   */
  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()

  private val __insertAdapterOfStatisticCheckShelfDetailEntity:
      EntityInsertAdapter<StatisticCheckShelfDetailEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStatisticCheckShelfDetailEntity = object :
        EntityInsertAdapter<StatisticCheckShelfDetailEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `statistic_check_shelf_table` (`id`,`task_event`,`created_at`,`assigned_to`,`state`,`left_over`,`unit`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: StatisticCheckShelfDetailEntity) {
        statement.bindLong(1, entity.id.toLong())
        // taskEvent is bound without a null check, so it is expected to be non-null, matching the
        // non-null read of task_event below.
        statement.bindText(2, entity.taskEvent)
        val _tmpCreatedAt: Date? = entity.createdAt
        // A null Date or a null converter result is stored as SQL NULL rather than as a number.
        val _tmp: Long? = __dateTypeConverter.dateToLong(_tmpCreatedAt)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmpAssignedTo: String? = entity.assignedTo
        if (_tmpAssignedTo == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAssignedTo)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpState)
        }
        val _tmpLeftOver: Float? = entity.leftOver
        if (_tmpLeftOver == null) {
          statement.bindNull(6)
        } else {
          // The Float is widened to Double for the REAL binding and narrowed back with toFloat on
          // read, so values round-trip at Float precision.
          statement.bindDouble(6, _tmpLeftOver.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUnit)
        }
      }
    }
  }

  /**
   * The arguments false and true request a writable connection inside one transaction, so the
   * whole list is committed together or not at all.
   */
  public override suspend fun insertAllStatisticCheckShelfItems(list: List<StatisticCheckShelfDetailEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStatisticCheckShelfDetailEntity.insert(_connection, list)
  }

  public override fun subscribeOnCheckShelfItems(): Flow<List<StatisticCheckShelfDetailEntity>> {
    val _sql: String = "SELECT * FROM statistic_check_shelf_table"
    // The table name tells Room which table to watch: each change to statistic_check_shelf_table
    // re-runs this block and emits a fresh list. The false argument means the read is not wrapped
    // in a transaction.
    return createFlow(__db, false, arrayOf("statistic_check_shelf_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name once before stepping, because SELECT * gives no fixed order;
        // a missing column throws here instead of producing misread rows.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskEvent: Int = getColumnIndexOrThrow(_stmt, "task_event")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLeftOver: Int = getColumnIndexOrThrow(_stmt, "left_over")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _result: MutableList<StatisticCheckShelfDetailEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int
          // The stored Long is narrowed to the entity's Int id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTaskEvent: String
          _tmpTaskEvent = _stmt.getText(_columnIndexOfTaskEvent)
          val _tmpCreatedAt: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          // A NULL created_at reaches the converter as null and comes back as a null Date.
          _tmpCreatedAt = __dateTypeConverter.longToDate(_tmp)
          val _tmpAssignedTo: String?
          if (_stmt.isNull(_columnIndexOfAssignedTo)) {
            _tmpAssignedTo = null
          } else {
            _tmpAssignedTo = _stmt.getText(_columnIndexOfAssignedTo)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpLeftOver: Float?
          if (_stmt.isNull(_columnIndexOfLeftOver)) {
            _tmpLeftOver = null
          } else {
            _tmpLeftOver = _stmt.getDouble(_columnIndexOfLeftOver).toFloat()
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          // Arguments follow the entity constructor's positional order, so reordering its
          // parameters would silently swap fields.
          _result.add(StatisticCheckShelfDetailEntity(_tmpId,_tmpTaskEvent,_tmpCreatedAt,_tmpAssignedTo,_tmpState,_tmpLeftOver,_tmpUnit))
        }
        // An empty table yields an empty list, never null.
        _result
      } finally {
        // The finally block closes the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * The DELETE has no WHERE clause, so one step removes every row, again inside a write
   * transaction.
   */
  public override suspend fun nukeStatisticCheckShelfTable(): Unit {
    val _sql: String = "DELETE FROM statistic_check_shelf_table"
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
     * No converters are supplied from outside, because the date converter is created directly in
     * this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
