package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FilterEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FilterDao_Impl(
  __db: RoomDatabase,
) : FilterDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFilterEntity: EntityInsertAdapter<FilterEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFilterEntity = object : EntityInsertAdapter<FilterEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `filter` (`id`,`params`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FilterEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.params)
      }
    }
  }

  public override suspend fun insert(entity: FilterEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFilterEntity.insert(_connection, entity)
  }

  public override suspend fun getById(filterId: Int): FilterEntity? {
    val _sql: String = "SELECT * FROM filter WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, filterId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "params")
        val _result: FilterEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpParams: String
          _tmpParams = _stmt.getText(_columnIndexOfParams)
          _result = FilterEntity(_tmpId,_tmpParams)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByIdFlow(filterId: Int): Flow<FilterEntity?> {
    val _sql: String = "SELECT * FROM filter WHERE id = ?"
    return createFlow(__db, false, arrayOf("filter")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, filterId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "params")
        val _result: FilterEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpParams: String
          _tmpParams = _stmt.getText(_columnIndexOfParams)
          _result = FilterEntity(_tmpId,_tmpParams)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateParams(id: Int, params: String) {
    val _sql: String = "UPDATE filter SET params = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, params)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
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
