package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AttachmentDao_Impl(
  __db: RoomDatabase,
) : AttachmentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAttachmentEntity: EntityInsertAdapter<AttachmentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAttachmentEntity = AttachmentInsertAdapter()
  }

  public override suspend fun insertAllSuspend(list: List<AttachmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAttachmentEntity.insert(_connection, list)
  }

  public override suspend fun updateAttachmentsSuspend(wrapperList: List<AttachmentEntitiesWrapper>): Unit = performInTransactionSuspending(__db) {
    super@AttachmentDao_Impl.updateAttachmentsSuspend(wrapperList)
  }

  public override suspend fun getByParentId(parentId: String): List<AttachmentEntity> {
    val _sql: String = "SELECT * FROM attachment WHERE parent_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentId)
        val _result: MutableList<AttachmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AttachmentEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByIdSuspend(id: Int): AttachmentEntity? {
    val _sql: String = "SELECT * FROM attachment WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _result: AttachmentEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeByParentIdsSuspend(parentIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM attachment WHERE parent_id in (")
    val _inputSize: Int = parentIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in parentIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(statement: SQLiteStatement): AttachmentEntity {
    val _entity: AttachmentEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfParentId: Int = getColumnIndex(statement, "parent_id")
    val _columnIndexOfMimeType: Int = getColumnIndex(statement, "mime_type")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpUrl: String
    if (_columnIndexOfUrl == -1) {
      error("Missing column 'url' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUrl = statement.getText(_columnIndexOfUrl)
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpParentId: String
    if (_columnIndexOfParentId == -1) {
      error("Missing column 'parent_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpParentId = statement.getText(_columnIndexOfParentId)
    }
    val _tmpMimeType: String
    if (_columnIndexOfMimeType == -1) {
      error("Missing column 'mime_type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpMimeType = statement.getText(_columnIndexOfMimeType)
    }
    _entity = AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
