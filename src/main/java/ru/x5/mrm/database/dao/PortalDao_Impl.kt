package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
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
import ru.x5.mrm.database.entities.PortalEntity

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

  public override fun getAllPortals(): Flow<List<PortalEntity>> {
    val _sql: String = "SELECT * FROM portal"
    return createFlow(__db, false, arrayOf("portal")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _result: MutableList<PortalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PortalEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          _item = PortalEntity(_tmpId,_tmpName,_tmpUrl)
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
