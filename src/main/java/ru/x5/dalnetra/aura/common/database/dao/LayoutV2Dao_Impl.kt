/*
 * Implements LayoutV2Dao on a RoomDatabase. Inserts reuse an adapter created once in init, and
 * deletes prepare and step one DELETE statement. Both run through performSuspending. The read path
 * hands the grouped query to createFlow, which maps each row to a LayoutV2Entity. Each statement
 * it prepares is closed in finally, whatever happens while stepping.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.LayoutV2Entity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class LayoutV2Dao_Impl(
  __db: RoomDatabase,
) : LayoutV2Dao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLayoutV2Entity: EntityInsertAdapter<LayoutV2Entity>

  init {
    this.__db = __db
    this.__insertAdapterOfLayoutV2Entity = object : EntityInsertAdapter<LayoutV2Entity>() {
      // An id of 0 is bound through nullif as NULL, letting the database pick the key for a new
      // row. A nonzero id inserts or overwrites the row holding that id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `layout_v2` (`id`,`printer_id`,`name`,`layout`) VALUES (nullif(?, 0),?,?,?)"

      // Parameter positions match the column list in the INSERT. A missing printerId is stored as
      // NULL, while name and layout are always bound as text.
      protected override fun bind(statement: SQLiteStatement, entity: LayoutV2Entity) {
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
   * false and true request a writable connection within a transaction, so a failure part way
   * through inserts none of the list.
   */
  public override suspend fun insert(entities: List<LayoutV2Entity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutV2Entity.insert(_connection, entities)
  }

  public override fun getFlow(): Flow<List<LayoutV2Entity>> {
    val _sql: String = "SELECT DISTINCT * FROM layout_v2 GROUP BY name"
    // Subscribes to changes in layout_v2: the query runs at collection and again after every write
    // to that table. A missing column makes getColumnIndexOrThrow throw.
    return createFlow(__db, false, arrayOf("layout_v2")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPrinterId: Int = getColumnIndexOrThrow(_stmt, "printer_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLayout: Int = getColumnIndexOrThrow(_stmt, "layout")
        val _result: MutableList<LayoutV2Entity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LayoutV2Entity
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
          _item = LayoutV2Entity(_tmpId,_tmpPrinterId,_tmpName,_tmpLayout)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeAll(): Unit {
    val _sql: String = "DELETE FROM layout_v2"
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
