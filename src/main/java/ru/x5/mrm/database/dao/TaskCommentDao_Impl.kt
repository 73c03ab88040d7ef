package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Date
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.AttachmentEntity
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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `comments` (`id`,`parentTaskId`,`employee_username`,`employee_photo_url`,`employee_name`,`employee_first_name`,`employee_last_name`,`employee_position`,`text`,`commentDate`,`is_editable`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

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
    return createFlow(__db, true, arrayOf("attachment", "comments")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentTaskId")
        val _columnIndexOfEmployeeUserName: Int = getColumnIndexOrThrow(_stmt, "employee_username")
        val _columnIndexOfEmployeePhotoUrl: Int = getColumnIndexOrThrow(_stmt, "employee_photo_url")
        val _columnIndexOfEmployeeName: Int = getColumnIndexOrThrow(_stmt, "employee_name")
        val _columnIndexOfEmployeeFirstName: Int = getColumnIndexOrThrow(_stmt, "employee_first_name")
        val _columnIndexOfEmployeeLastName: Int = getColumnIndexOrThrow(_stmt, "employee_last_name")
        val _columnIndexOfEmployeePosition: Int = getColumnIndexOrThrow(_stmt, "employee_position")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "commentDate")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt, "is_editable")
        val _collectionCommentAttachmentEntity: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionCommentAttachmentEntity.containsKey(_tmpKey)) {
            _collectionCommentAttachmentEntity.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionCommentAttachmentEntity)
        val _result: MutableList<CommentWithAttachments> = mutableListOf()
        while (_stmt.step()) {
          val _item: CommentWithAttachments
          val _tmpCommentEntity: CommentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpEmployeeUserName: String
          _tmpEmployeeUserName = _stmt.getText(_columnIndexOfEmployeeUserName)
          val _tmpEmployeePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfEmployeePhotoUrl)) {
            _tmpEmployeePhotoUrl = null
          } else {
            _tmpEmployeePhotoUrl = _stmt.getText(_columnIndexOfEmployeePhotoUrl)
          }
          val _tmpEmployeeName: String
          _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
          val _tmpEmployeeFirstName: String?
          if (_stmt.isNull(_columnIndexOfEmployeeFirstName)) {
            _tmpEmployeeFirstName = null
          } else {
            _tmpEmployeeFirstName = _stmt.getText(_columnIndexOfEmployeeFirstName)
          }
          val _tmpEmployeeLastName: String?
          if (_stmt.isNull(_columnIndexOfEmployeeLastName)) {
            _tmpEmployeeLastName = null
          } else {
            _tmpEmployeeLastName = _stmt.getText(_columnIndexOfEmployeeLastName)
          }
          val _tmpEmployeePosition: String?
          if (_stmt.isNull(_columnIndexOfEmployeePosition)) {
            _tmpEmployeePosition = null
          } else {
            _tmpEmployeePosition = _stmt.getText(_columnIndexOfEmployeePosition)
          }
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpIsEditable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEditable).toInt()
          _tmpIsEditable = _tmp_2 != 0
          _tmpCommentEntity = CommentEntity(_tmpId,_tmpParentId,_tmpEmployeeUserName,_tmpEmployeePhotoUrl,_tmpEmployeeName,_tmpEmployeeFirstName,_tmpEmployeeLastName,_tmpEmployeePosition,_tmpText,_tmpDate,_tmpIsEditable)
          val _tmpCommentAttachmentEntityCollection: MutableList<AttachmentEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpCommentAttachmentEntityCollection = _collectionCommentAttachmentEntity.getValue(_tmpKey_1)
          _item = CommentWithAttachments(_tmpCommentEntity,_tmpCommentAttachmentEntityCollection)
          _result.add(_item)
        }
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

  private fun __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`url`,`name`,`parent_id`,`mime_type` FROM `attachment` WHERE `parent_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUrl: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfParentId: Int = 3
      val _columnIndexOfMimeType: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          _item_1 = AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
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
