package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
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
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SettingsDao_Impl(
  __db: RoomDatabase,
) : SettingsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSettingsEntity: EntityInsertAdapter<SettingsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSettingsEntity = object : EntityInsertAdapter<SettingsEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `settings` (`id`,`is_active`,`params`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SettingsEntity) {
        statement.bindText(1, entity.id)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, entity.params)
      }
    }
  }

  public override suspend fun insert(settings: SettingsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSettingsEntity.insert(_connection, settings)
  }

  public override suspend fun insert(settings: List<SettingsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSettingsEntity.insert(_connection, settings)
  }

  public override suspend fun insertOrUpdateSettingsSuspend(settings: List<SettingsEntity>): Unit = performInTransactionSuspending(__db) {
    super@SettingsDao_Impl.insertOrUpdateSettingsSuspend(settings)
  }

  public override suspend fun getAll(): List<SettingsEntity> {
    val _sql: String = "SELECT * FROM settings"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SettingsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SettingsEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesSettingsEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): SettingsEntity? {
    val _sql: String = "SELECT * FROM settings WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: SettingsEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesSettingsEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getFlowById(id: String): Flow<SettingsEntity?> {
    val _sql: String = "SELECT * FROM settings WHERE id = ?"
    return createFlow(__db, false, arrayOf("settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: SettingsEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesSettingsEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateParams(
    id: String,
    isActive: Boolean,
    params: String,
  ) {
    val _sql: String = "UPDATE settings SET is_active = ?, params = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isActive) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, params)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeByIds(ids: Set<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM settings WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesSettingsEntity(statement: SQLiteStatement): SettingsEntity {
    val _entity: SettingsEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfIsActive: Int = getColumnIndex(statement, "is_active")
    val _columnIndexOfParams: Int = getColumnIndex(statement, "params")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpIsActive: Boolean
    if (_columnIndexOfIsActive == -1) {
      _tmpIsActive = false
    } else {
      val _tmp: Int
      _tmp = statement.getLong(_columnIndexOfIsActive).toInt()
      _tmpIsActive = _tmp != 0
    }
    val _tmpParams: String
    if (_columnIndexOfParams == -1) {
      error("Missing column 'params' for a NON-NULL value, column not found in result.")
    } else {
      _tmpParams = statement.getText(_columnIndexOfParams)
    }
    _entity = SettingsEntity(_tmpId,_tmpIsActive,_tmpParams)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
