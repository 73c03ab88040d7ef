package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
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
import ru.x5.dalnetra.aura.common.database.entities.PortalEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PortalDao_Impl(
  __db: RoomDatabase,
) : PortalDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPortalEntity: EntityInsertAdapter<PortalEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPortalEntity = object : EntityInsertAdapter<PortalEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `portal` (`id`,`name`,`url`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PortalEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.url)
      }
    }
  }

  public override suspend fun insertAll(list: List<PortalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPortalEntity.insert(_connection, list)
  }

  public override fun subscribeAllPortals(): Flow<List<PortalEntity>> {
    val _sql: String = "SELECT * FROM portal"
    return createFlow(__db, false, arrayOf("portal")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<PortalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PortalEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPortalEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePortalTable() {
    val _sql: String = "DELETE FROM portal"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPortalEntity(statement: SQLiteStatement): PortalEntity {
    val _entity: PortalEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
    val _tmpId: Long
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId)
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpUrl: String
    if (_columnIndexOfUrl == -1) {
      error("Missing column 'url' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUrl = statement.getText(_columnIndexOfUrl)
    }
    _entity = PortalEntity(_tmpId,_tmpName,_tmpUrl)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
