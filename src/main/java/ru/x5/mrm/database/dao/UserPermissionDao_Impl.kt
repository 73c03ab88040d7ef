package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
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
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.UserPermissionEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserPermissionDao_Impl(
  __db: RoomDatabase,
) : UserPermissionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUserPermissionEntity: EntityInsertAdapter<UserPermissionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserPermissionEntity = object : EntityInsertAdapter<UserPermissionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `permission_table` (`id`,`name`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserPermissionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
      }
    }
  }

  public override suspend fun insertAll(list: List<UserPermissionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserPermissionEntity.insert(_connection, list)
  }

  public override suspend fun update(list: List<UserPermissionEntity>): Unit = performInTransactionSuspending(__db) {
    super@UserPermissionDao_Impl.update(list)
  }

  public override fun getUserPermissionList(): Flow<List<UserPermissionEntity>?> {
    val _sql: String = "SELECT * FROM permission_table"
    return createFlow(__db, false, arrayOf("permission_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<UserPermissionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserPermissionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = UserPermissionEntity(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM permission_table"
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
