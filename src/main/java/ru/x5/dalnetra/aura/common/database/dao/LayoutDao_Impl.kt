/*
 * Implements LayoutDao on a RoomDatabase. Writes go through performSuspending: upserts use an
 * insert adapter built once in init, and clearing steps a single prepared DELETE. Reads wrap the
 * grouped SELECT in createFlow and map each row into a LayoutEntity. Every prepared statement is
 * closed in a finally block, even when stepping or reading throws.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.LayoutEntity
import kotlin.reflect.KClass

public class LayoutDao_Impl(
  __db: RoomDatabase,
) : LayoutDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLayoutEntity: EntityInsertAdapter<LayoutEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLayoutEntity = object : EntityInsertAdapter<LayoutEntity>() {
      // nullif turns an id of 0 into NULL, so a new row gets a database-assigned key instead of 0.
      // Any other id is inserted, or replaces the existing row with that id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `layout` (`id`,`printer_id`,`name`,`layout`) VALUES (nullif(?, 0),?,?,?)"

      // Bind indexes follow the column order in the INSERT text. printer_id is the only nullable
      // value and is bound as NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: LayoutEntity) {
        statement.bindLong(1, entity.id)
        val _tmpPrinterId: String? = entity.printerId
        if (_tmpPrinterId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpPrinterId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.layout)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, so a list is inserted all or
   * nothing.
   */
  public override suspend fun insert(entities: List<LayoutEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutEntity.insert(_connection, entities)
  }

  public override fun getFlow(): Flow<List<LayoutEntity>> {
    val _sql: String = "SELECT DISTINCT * FROM layout GROUP BY name"
    // Watches the layout table: the block runs on subscription and again after each change.
    // getColumnIndexOrThrow fails if the result lacks one of the four columns.
    return createFlow(__db, false, arrayOf("layout")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPrinterId: Int = getColumnIndexOrThrow(_stmt, "printer_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLayout: Int = getColumnIndexOrThrow(_stmt, "layout")
        val _result: MutableList<LayoutEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LayoutEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPrinterId: String?
          if (_stmt.isNull(_columnIndexOfPrinterId)) {
            _tmpPrinterId = null
          } else {
            _tmpPrinterId = _stmt.getText(_columnIndexOfPrinterId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLayout: String
          _tmpLayout = _stmt.getText(_columnIndexOfLayout)
          _item = LayoutEntity(_tmpId,_tmpPrinterId,_tmpName,_tmpLayout)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeAll(): Unit {
    val _sql: String = "DELETE FROM layout"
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
