/*
 * Implements the day schedule data access by running SQL directly on connections from the given
 * database. Writes run through performSuspending. The replace-all path instead runs the
 * interface's default body inside performInTransactionSuspending, so its delete and both inserts
 * commit together. The read returns a flow that runs three steps on each query: it scans the
 * matching schedules to collect their composite ids, loads all points for those ids in one IN
 * query, then re-reads the same rows to pair each schedule with its points.
 */
package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.DayScheduleEntity
import ru.x5.mrm.database.entities.DaySchedulePointEntity
import ru.x5.mrm.database.entities.wrapper.DayScheduleWithPoints

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class DayScheduleDao_Impl(
  private val __db: RoomDatabase,
) : DayScheduleDao {
  /**
   * Both insert adapters are created once in init and reused for every batch insert.
   */
  private val __insertAdapterOfDayScheduleEntity: EntityInsertAdapter<DayScheduleEntity>

  private val __insertAdapterOfDaySchedulePointEntity: EntityInsertAdapter<DaySchedulePointEntity>

  init {
    this.__insertAdapterOfDayScheduleEntity = DayScheduleEntityInsertAdapter()
    this.__insertAdapterOfDaySchedulePointEntity = DaySchedulePointEntityInsertAdapter()
  }

  /**
   * Each entity is written with INSERT OR REPLACE, so a row with an existing key overwrites the
   * stored one.
   */
  public override suspend fun insertDaySchedules(entities: List<DayScheduleEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDayScheduleEntity.insert(_connection, entities)
  }

  public override suspend fun insertPoints(entities: List<DaySchedulePointEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDaySchedulePointEntity.insert(_connection, entities)
  }

  public override suspend fun addOrUpdateDaySchedules(
    daySchedules: List<DayScheduleEntity>,
    points: List<DaySchedulePointEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // Delegates to the interface's default body; the surrounding transaction is what makes its
    // delete and inserts atomic.
    super@DayScheduleDao_Impl.addOrUpdateDaySchedules(daySchedules, points)
  }

  public override fun subscribeOnDayScheduleByDay(day: Int): Flow<List<DayScheduleWithPoints>> {
    val _sql: String = "SELECT * FROM day_schedule WHERE day = ?"
    // Both tables are observed, so a change to the points alone also triggers a new emission. The
    // true flag keeps the two passes and the point query inside one transaction.
    return createFlow(__db, true, arrayOf("day_schedule_point", "day_schedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, day.toLong())
        // A missing column fails here, before any row is read.
        val _columnIndexOfCompositeId: Int = getColumnIndexOrThrow(_stmt, "composite_id")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
        val _columnIndexOfMainTitle: Int = getColumnIndexOrThrow(_stmt, "main_title")
        val _columnIndexOfSubTitle: Int = getColumnIndexOrThrow(_stmt, "sub_title")
        // Maps each composite id to the list that will receive that schedule's points; duplicate
        // ids share one list.
        val _collectionPoints: ArrayMap<String, MutableList<DaySchedulePointEntity>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfCompositeId)
          if (!_collectionPoints.containsKey(_tmpKey)) {
            _collectionPoints.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the second loop reads the same rows again; the bound day stays
        // in place.
        _stmt.reset()
        // Fills every list in the map before any result object is built, so the lists handed out
        // are already complete.
        fetchRelationshipdaySchedulePointAsruX5MrmDatabaseEntitiesDaySchedulePointEntity(_connection, _collectionPoints)
        val _result: MutableList<DayScheduleWithPoints> = mutableListOf()
        while (_stmt.step()) {
          val _item: DayScheduleWithPoints
          val _tmpDayScheduleEntity: DayScheduleEntity
          val _tmpCompositeId: String
          _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          val _tmpDay: Int
          _tmpDay = _stmt.getLong(_columnIndexOfDay).toInt()
          val _tmpInterval: String?
          if (_stmt.isNull(_columnIndexOfInterval)) {
            _tmpInterval = null
          } else {
            _tmpInterval = _stmt.getText(_columnIndexOfInterval)
          }
          val _tmpMainTitle: String?
          if (_stmt.isNull(_columnIndexOfMainTitle)) {
            _tmpMainTitle = null
          } else {
            _tmpMainTitle = _stmt.getText(_columnIndexOfMainTitle)
          }
          val _tmpSubTitle: String?
          if (_stmt.isNull(_columnIndexOfSubTitle)) {
            _tmpSubTitle = null
          } else {
            _tmpSubTitle = _stmt.getText(_columnIndexOfSubTitle)
          }
          _tmpDayScheduleEntity = DayScheduleEntity(_tmpCompositeId,_tmpDay,_tmpInterval,_tmpMainTitle,_tmpSubTitle)
          val _tmpPointsCollection: MutableList<DaySchedulePointEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfCompositeId)
          // getValue cannot miss here, because every composite id read in this loop was added as a
          // key in the first pass over the same rows.
          _tmpPointsCollection = _collectionPoints.getValue(_tmpKey_1)
          _item = DayScheduleWithPoints(_tmpDayScheduleEntity,_tmpPointsCollection)
          _result.add(_item)
        }
        // A day with no schedules yields an empty list, and the point query is skipped because the
        // map is empty.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeDayScheduleTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM day_schedule"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Appends each point to the list of its schedule; keys with no matching points keep an empty
       * list.
       */
      fun fetchRelationshipdaySchedulePointAsruX5MrmDatabaseEntitiesDaySchedulePointEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DaySchedulePointEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // With more than 999 keys, recursiveFetchArrayMap splits the map into chunks and calls back
    // once per chunk, which keeps each IN list within SQLite's common 999-parameter limit. For
    // example, 2500 keys run as chunks of 999, 999 and 502.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchRelationshipdaySchedulePointAsruX5MrmDatabaseEntitiesDaySchedulePointEntity(_connection, _tmpMap)
      }
      return
    }
    val `_stringBuilder`: StringBuilder = StringBuilder()
    `_stringBuilder`.append("SELECT `id`,`day_schedule_composite_id`,`value` FROM `day_schedule_point` WHERE `day_schedule_composite_id` IN (")
    val _inputSize: Int = _map.size
    // Adds one placeholder per key, so three keys give (?,?,?); keys are then bound from index 1
    // in map key order.
    appendPlaceholders(`_stringBuilder`, _inputSize)
    `_stringBuilder`.append(")")
    val _sql: String = `_stringBuilder`.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "day_schedule_composite_id")
      if (_itemKeyIndex == -1) {
        // Leaves every list empty; the finally block still closes the statement.
        return
      }
      // These fixed positions follow the explicit column order in the SELECT.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCompositeId: Int = 1
      val _columnIndexOfValue: Int = 2
      while (_stmt.step()) {
        val _item_1: String
        _item_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DaySchedulePointEntity>? = _map[_item_1]
        // Rows whose key is not in this map are skipped.
        if (_tmpRelation != null) {
          val _item_2: DaySchedulePointEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCompositeId: String
          _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          _item_2 = DaySchedulePointEntity(_tmpId,_tmpCompositeId,_tmpValue)
          _tmpRelation.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
