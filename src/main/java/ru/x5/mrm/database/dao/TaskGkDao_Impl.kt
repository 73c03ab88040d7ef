package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.TaskGkEntity

@Generated("androidx.room.RoomProcessor")
@Suppress(names = arrayOf("RemoveRedundantQualifierName", "UNCHECKED_CAST"))
public class TaskGkDao_Impl : TaskGkDao {
  private val __db: RoomDatabase

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter

  private val __insertAdapterOfTaskGkEntity: EntityInsertAdapter<TaskGkEntity>
  public constructor(__db: RoomDatabase) {
    this.__db = __db
    this.__localDateTimeTypeConverter = LocalDateTimeTypeConverter()
    this.__insertAdapterOfTaskGkEntity = object : EntityInsertAdapter<TaskGkEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `task_gk` (`id`,`name`,`type`,`isActive`,`creationDateTime`,`deadline`,`completionDateTime`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TaskGkEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.type)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.creationDateTime)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_2)
        }
        val _tmpCompletionDateTime: LocalDateTime? = entity.completionDateTime
        val _tmp_3: Long? = __localDateTimeTypeConverter.dateToLong(_tmpCompletionDateTime)
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_3)
        }
      }
    }
  }

  public override suspend fun insertAll(list: List<TaskGkEntity>): Unit = performSuspending(__db, false, true) {
        _connection ->
    __insertAdapterOfTaskGkEntity.insert(_connection, list)
  }

  public override fun subscribeOnTaskGkList(isActive: Boolean): Flow<List<TaskGkEntity>> {
    val _sql: String = "SELECT * FROM task_gk WHERE isActive = ?"
    return createFlow(__db, false, arrayOf("task_gk")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isActive) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfCreationDateTime: Int = getColumnIndexOrThrow(_stmt, "creationDateTime")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfCompletionDateTime: Int = getColumnIndexOrThrow(_stmt, "completionDateTime")
        val _result: MutableList<TaskGkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskGkEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsActive: Boolean
          _tmpIsActive = _tmp_1 != 0
          val _tmpCreationDateTime: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreationDateTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreationDateTime)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDateTime = _tmp_3
          }
          val _tmpDeadline: LocalDateTime
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfDeadline)
          }
          val _tmp_5: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeadline = _tmp_5
          }
          val _tmpCompletionDateTime: LocalDateTime?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfCompletionDateTime)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfCompletionDateTime)
          }
          _tmpCompletionDateTime = __localDateTimeTypeConverter.longToDate(_tmp_6)
          _item =
              TaskGkEntity(_tmpId,_tmpName,_tmpType,_tmpIsActive,_tmpCreationDateTime,_tmpDeadline,_tmpCompletionDateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM task_gk"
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
