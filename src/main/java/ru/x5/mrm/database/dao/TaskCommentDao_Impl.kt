package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TaskCommentDao_Impl(
  __db: RoomDatabase,
) : TaskCommentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCommentEntity: EntityInsertAdapter<CommentEntity>

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfCommentEntity = object : EntityInsertAdapter<CommentEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `comment` (`id`,`parent_id`,`employee_username`,`employee_photo_url`,`employee_name`,`employee_first_name`,`employee_last_name`,`employee_position`,`text`,`date`,`is_editable`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CommentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parentId)
        statement.bindText(3, entity.employeeUserName)
        val _tmpEmployeePhotoUrl: String? = entity.employeePhotoUrl
        if (_tmpEmployeePhotoUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEmployeePhotoUrl)
        }
        statement.bindText(5, entity.employeeName)
        val _tmpEmployeeFirstName: String? = entity.employeeFirstName
        if (_tmpEmployeeFirstName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEmployeeFirstName)
        }
        val _tmpEmployeeLastName: String? = entity.employeeLastName
        if (_tmpEmployeeLastName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEmployeeLastName)
        }
        val _tmpEmployeePosition: String? = entity.employeePosition
        if (_tmpEmployeePosition == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpEmployeePosition)
        }
        statement.bindText(9, entity.text)
        val _tmp: Long? = __dateTypeConverter.dateToLong(entity.date)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp)
        }
        val _tmp_1: Int = if (entity.isEditable) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
      }
    }
  }

  public override suspend fun insertAllSuspend(list: List<CommentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCommentEntity.insert(_connection, list)
  }

  public override suspend fun updateCommentsSuspend(parentId: String, list: List<CommentEntity>): Unit = performInTransactionSuspending(__db) {
    super@TaskCommentDao_Impl.updateCommentsSuspend(parentId, list)
  }

  public override fun getCommentsFlow(taskId: String): Flow<List<CommentWithAttachments>> {
    val _sql: String = "SELECT * FROM comments WHERE parentTaskId = ? ORDER BY commentDate"
    return createFlow(__db, false, arrayOf("comments")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeCommentsByParentIdSuspend(taskId: String) {
    val _sql: String = "DELETE FROM comments WHERE parentTaskId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeCommentByIdSuspend(commentId: String) {
    val _sql: String = "DELETE FROM comments WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, commentId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukeTable() {
    val _sql: String = "DELETE FROM comments"
    return performBlocking(__db, false, true) { _connection ->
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
