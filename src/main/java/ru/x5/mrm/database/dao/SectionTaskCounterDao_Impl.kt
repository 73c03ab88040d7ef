package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Float
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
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
    return createFlow(__db, true, arrayOf("section_task_counters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInProgress: Int = getColumnIndexOrThrow(_stmt, "in_progress")
        val _columnIndexOfOverdue: Int = getColumnIndexOrThrow(_stmt, "overdue")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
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
          _item = SectionEntitiesWithTaskCounters()
          _item.sectionTaskCounterEntity = _tmpSectionTaskCounterEntity
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnSectionWhitTaskCountersById(id: Int): Flow<SectionEntitiesWithTaskCounters> {
    val _sql: String = "SELECT * FROM section_task_counters WHERE id = ?"
    return createFlow(__db, true, arrayOf("section_task_counters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInProgress: Int = getColumnIndexOrThrow(_stmt, "in_progress")
        val _columnIndexOfOverdue: Int = getColumnIndexOrThrow(_stmt, "overdue")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _result: SectionEntitiesWithTaskCounters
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
          _result = SectionEntitiesWithTaskCounters()
          _result.sectionTaskCounterEntity = _tmpSectionTaskCounterEntity
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.SectionEntitiesWithTaskCounters'.")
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
