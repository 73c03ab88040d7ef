/*
 * Implements NetworkStateLoggerDao over a raw SQLite connection, mapping
 * NetworkStateLoggerEntryEntity to and from the network_state_logger table. Writes go through one
 * insert adapter whose bind step turns each entity field into one of nine parameters. The read
 * path resolves column indices once and rebuilds an entity per row. Dates pass through one
 * LocalDateTimeTypeConverter in both directions, and nullable Int fields travel as integers or
 * NULL. Every operation runs inside performSuspending, and each prepared statement is closed in a
 * finally block.
 */
package ru.x5.mrm.database.dao.logs

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlin.reflect.KClass
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.logs.NetworkStateLoggerEntryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
class NetworkStateLoggerDao_Impl(
  __db: RoomDatabase,
) : NetworkStateLoggerDao {
  /**
   * One converter instance is shared by bind and getAllEntries, so dates are written and read back
   * with the same mapping.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  private val __db: RoomDatabase = __db

  /**
   * Built once and reused; its insert call runs the INSERT OR REPLACE statement once per entity,
   * so a row with an existing key is replaced rather than rejected.
   */
  private val __insertAdapterOfNetworkStateLoggerEntryEntity:
      EntityInsertAdapter<NetworkStateLoggerEntryEntity> = object :
      EntityInsertAdapter<NetworkStateLoggerEntryEntity>() {
    // The nine placeholders follow this column order, which bind below must match exactly.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `network_state_logger` (`id`,`device_type`,`date`,`network_state`,`app_state`,`signal_strength`,`link_up_bandwidth`,`link_down_bandwidth`,`frequency`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NetworkStateLoggerEntryEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.deviceType)
      // The date is stored as the Long the converter returns; a null from the converter becomes
      // SQL NULL.
      val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.date)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp)
      }
      statement.bindText(4, entity.networkState)
      statement.bindText(5, entity.appState)
      // Nullable Int columns are widened to Long for binding, e.g. a signalStrength of -70 binds
      // as -70L, and null binds as SQL NULL.
      val _tmpSignalStrength: Int? = entity.signalStrength
      if (_tmpSignalStrength == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpSignalStrength.toLong())
      }
      val _tmpLinkUpBandwidth: Int? = entity.linkUpBandwidth
      if (_tmpLinkUpBandwidth == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpLinkUpBandwidth.toLong())
      }
      val _tmpLinkDownBandwidth: Int? = entity.linkDownBandwidth
      if (_tmpLinkDownBandwidth == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpLinkDownBandwidth.toLong())
      }
      val _tmpFrequency: Int? = entity.frequency
      if (_tmpFrequency == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpFrequency.toLong())
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (false, true), so a failure partway through
   * the list writes none of the batch.
   */
  override suspend fun insertEntries(loggerEntries: List<NetworkStateLoggerEntryEntity>): Unit =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfNetworkStateLoggerEntryEntity.insert(_connection, loggerEntries)
  }

  override suspend fun getAllEntries(): List<NetworkStateLoggerEntryEntity> {
      val _sql: String = "SELECT * FROM network_state_logger"
      // Read-only connection without a transaction, since only one SELECT runs.
      return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              // Indices are looked up by name once before the loop; a missing column throws
              // instead of reading the wrong field.
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
              val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
              val _columnIndexOfNetworkState: Int = getColumnIndexOrThrow(_stmt, "network_state")
              val _columnIndexOfAppState: Int = getColumnIndexOrThrow(_stmt, "app_state")
              val _columnIndexOfSignalStrength: Int = getColumnIndexOrThrow(_stmt, "signal_strength")
              val _columnIndexOfLinkUpBandwidth: Int = getColumnIndexOrThrow(_stmt,
                  "link_up_bandwidth")
              val _columnIndexOfLinkDownBandwidth: Int = getColumnIndexOrThrow(_stmt,
                  "link_down_bandwidth")
              val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "frequency")
              val _result: MutableList<NetworkStateLoggerEntryEntity> = mutableListOf()
              // step() advances one row and returns false after the last, so an empty table yields
              // an empty list.
              while (_stmt.step()) {
                val _item: NetworkStateLoggerEntryEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpDeviceType: String
                _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
                val _tmpDate: LocalDateTime
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                  _tmp = null
                } else {
                  _tmp = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
                if (_tmp_1 == null) {
                  error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                } else {
                  _tmpDate = _tmp_1
                }
                val _tmpNetworkState: String
                _tmpNetworkState = _stmt.getText(_columnIndexOfNetworkState)
                val _tmpAppState: String
                _tmpAppState = _stmt.getText(_columnIndexOfAppState)
                val _tmpSignalStrength: Int?
                if (_stmt.isNull(_columnIndexOfSignalStrength)) {
                  _tmpSignalStrength = null
                } else {
                  // Read as Long and narrowed with toInt(), the reverse of the widening in bind.
                  _tmpSignalStrength = _stmt.getLong(_columnIndexOfSignalStrength).toInt()
                }
                val _tmpLinkUpBandwidth: Int?
                if (_stmt.isNull(_columnIndexOfLinkUpBandwidth)) {
                  _tmpLinkUpBandwidth = null
                } else {
                  _tmpLinkUpBandwidth = _stmt.getLong(_columnIndexOfLinkUpBandwidth).toInt()
                }
                val _tmpLinkDownBandwidth: Int?
                if (_stmt.isNull(_columnIndexOfLinkDownBandwidth)) {
                  _tmpLinkDownBandwidth = null
                } else {
                  _tmpLinkDownBandwidth = _stmt.getLong(_columnIndexOfLinkDownBandwidth).toInt()
                }
                val _tmpFrequency: Int?
                if (_stmt.isNull(_columnIndexOfFrequency)) {
                  _tmpFrequency = null
                } else {
                  _tmpFrequency = _stmt.getLong(_columnIndexOfFrequency).toInt()
                }
                _item =
                    NetworkStateLoggerEntryEntity(_tmpId,_tmpDeviceType,_tmpDate,_tmpNetworkState,_tmpAppState,_tmpSignalStrength,_tmpLinkUpBandwidth,_tmpLinkDownBandwidth,_tmpFrequency)
                _result.add(_item)
              }
              _result
          } finally {
              // Closing in finally releases the statement even when a column lookup or the date
              // check throws.
              _stmt.close()
          }
      }
  }

  override suspend fun nukeAllEntries() {
      val _sql: String = "DELETE FROM network_state_logger"
      // Writable connection in a transaction; a single step() executes the DELETE, which returns
      // no rows.
      return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              _stmt.step()
          } finally {
              _stmt.close()
          }
      }
  }

  override suspend fun clearBefore(millis: Long) {
      val _sql: String = "DELETE FROM network_state_logger WHERE date < ?"
      return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              // millis fills the only placeholder, index 1.
              var _argIndex: Int = 1
              _stmt.bindLong(_argIndex, millis)
              _stmt.step()
          } finally {
              _stmt.close()
          }
      }
  }

  public companion object {
    /**
     * Returns no classes; the only converter this DAO uses is created in its own field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
