package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Float
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.SectionTaskCounterEntity
import ru.x5.mrm.database.entities.TaskCounterEntity
import ru.x5.mrm.database.entities.wrapper.SectionEntitiesWithTaskCounters

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SectionTaskCounterDao_Impl(
  __db: RoomDatabase,
) : SectionTaskCounterDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSectionTaskCounterEntity:
      EntityInsertAdapter<SectionTaskCounterEntity>

  private val __insertAdapterOfTaskCounterEntity: EntityInsertAdapter<TaskCounterEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSectionTaskCounterEntity = object : EntityInsertAdapter<SectionTaskCounterEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `section_task_counters` (`id`,`in_progress`,`overdue`,`completed`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SectionTaskCounterEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.inProgress.toLong())
        statement.bindLong(3, entity.overdue.toLong())
        statement.bindLong(4, entity.completed.toLong())
      }
    }
    this.__insertAdapterOfTaskCounterEntity = object : EntityInsertAdapter<TaskCounterEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `task_counters` (`id`,`section_id`,`type`,`in_progress`,`completed_percent`,`is_has_overdue`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TaskCounterEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.sectionId.toLong())
        statement.bindText(3, entity.type)
        statement.bindLong(4, entity.inProgress.toLong())
        val _tmpCompletedPercent: Float? = entity.completedPercent
        if (_tmpCompletedPercent == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpCompletedPercent.toDouble())
        }
        val _tmp: Int = if (entity.isHasOverdue) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
  }

  public override suspend fun insertAllSectionCounters(entities: List<SectionTaskCounterEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSectionTaskCounterEntity.insert(_connection, entities)
  }

  public override suspend fun insertAllTaskCounters(entities: List<TaskCounterEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTaskCounterEntity.insert(_connection, entities)
  }

  public override suspend fun update(sectionEntities: List<SectionTaskCounterEntity>, taskEntities: List<TaskCounterEntity>): Unit = performInTransactionSuspending(__db) {
    super@SectionTaskCounterDao_Impl.update(sectionEntities, taskEntities)
  }

  public override fun subscribeSectionWhitTaskCounters(): Flow<List<SectionEntitiesWithTaskCounters>> {
    val _sql: String = "SELECT * FROM section_task_counters"
    return createFlow(__db, true, arrayOf("task_counters", "section_task_counters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInProgress: Int = getColumnIndexOrThrow(_stmt, "in_progress")
        val _columnIndexOfOverdue: Int = getColumnIndexOrThrow(_stmt, "overdue")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _collectionTaskCounterEntities: LongSparseArray<MutableList<TaskCounterEntity>> = LongSparseArray<MutableList<TaskCounterEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTaskCounterEntities.containsKey(_tmpKey)) {
            _collectionTaskCounterEntities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiptaskCountersAsruX5MrmDatabaseEntitiesTaskCounterEntity(_connection, _collectionTaskCounterEntities)
        val _result: MutableList<SectionEntitiesWithTaskCounters> = mutableListOf()
        while (_stmt.step()) {
          val _item: SectionEntitiesWithTaskCounters
          val _tmpSectionTaskCounterEntity: SectionTaskCounterEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpInProgress: Int
          _tmpInProgress = _stmt.getLong(_columnIndexOfInProgress).toInt()
          val _tmpOverdue: Int
          _tmpOverdue = _stmt.getLong(_columnIndexOfOverdue).toInt()
          val _tmpCompleted: Int
          _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpSectionTaskCounterEntity = SectionTaskCounterEntity(_tmpId,_tmpInProgress,_tmpOverdue,_tmpCompleted)
          val _tmpTaskCounterEntitiesCollection: MutableList<TaskCounterEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpTaskCounterEntitiesCollection = checkNotNull(_collectionTaskCounterEntities.get(_tmpKey_1))
          _item = SectionEntitiesWithTaskCounters(_tmpSectionTaskCounterEntity,_tmpTaskCounterEntitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnSectionWhitTaskCountersById(id: Int): Flow<SectionEntitiesWithTaskCounters?> {
    val _sql: String = "SELECT * FROM section_task_counters WHERE id = ?"
    return createFlow(__db, true, arrayOf("task_counters", "section_task_counters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInProgress: Int = getColumnIndexOrThrow(_stmt, "in_progress")
        val _columnIndexOfOverdue: Int = getColumnIndexOrThrow(_stmt, "overdue")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _collectionTaskCounterEntities: LongSparseArray<MutableList<TaskCounterEntity>> = LongSparseArray<MutableList<TaskCounterEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTaskCounterEntities.containsKey(_tmpKey)) {
            _collectionTaskCounterEntities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiptaskCountersAsruX5MrmDatabaseEntitiesTaskCounterEntity(_connection, _collectionTaskCounterEntities)
        val _result: SectionEntitiesWithTaskCounters?
        if (_stmt.step()) {
          val _tmpSectionTaskCounterEntity: SectionTaskCounterEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpInProgress: Int
          _tmpInProgress = _stmt.getLong(_columnIndexOfInProgress).toInt()
          val _tmpOverdue: Int
          _tmpOverdue = _stmt.getLong(_columnIndexOfOverdue).toInt()
          val _tmpCompleted: Int
          _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpSectionTaskCounterEntity = SectionTaskCounterEntity(_tmpId,_tmpInProgress,_tmpOverdue,_tmpCompleted)
          val _tmpTaskCounterEntitiesCollection: MutableList<TaskCounterEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpTaskCounterEntitiesCollection = checkNotNull(_collectionTaskCounterEntities.get(_tmpKey_1))
          _result = SectionEntitiesWithTaskCounters(_tmpSectionTaskCounterEntity,_tmpTaskCounterEntitiesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeSectionCounterTable() {
    val _sql: String = "DELETE FROM section_task_counters"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTaskCounterTable() {
    val _sql: String = "DELETE FROM task_counters"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshiptaskCountersAsruX5MrmDatabaseEntitiesTaskCounterEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<TaskCounterEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiptaskCountersAsruX5MrmDatabaseEntitiesTaskCounterEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`section_id`,`type`,`in_progress`,`completed_percent`,`is_has_overdue` FROM `task_counters` WHERE `section_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "section_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfSectionId: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfInProgress: Int = 3
      val _columnIndexOfCompletedPercent: Int = 4
      val _columnIndexOfIsHasOverdue: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<TaskCounterEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: TaskCounterEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSectionId: Int
          _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpInProgress: Int
          _tmpInProgress = _stmt.getLong(_columnIndexOfInProgress).toInt()
          val _tmpCompletedPercent: Float?
          if (_stmt.isNull(_columnIndexOfCompletedPercent)) {
            _tmpCompletedPercent = null
          } else {
            _tmpCompletedPercent = _stmt.getDouble(_columnIndexOfCompletedPercent).toFloat()
          }
          val _tmpIsHasOverdue: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsHasOverdue).toInt()
          _tmpIsHasOverdue = _tmp != 0
          _item_1 = TaskCounterEntity(_tmpId,_tmpSectionId,_tmpType,_tmpInProgress,_tmpCompletedPercent,_tmpIsHasOverdue)
          _tmpRelation.add(_item_1)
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
