/*
 * Implements LayoutDao over a Room database. Layout rows are written with an insert-or-replace
 * statement, and the whole layout table is read as Flows that re-run their query whenever the
 * table changes. Both subscribe methods run the same SELECT and map each row to LayoutEntity in
 * the same way. Inserts and the table wipe run as suspending writes through performSuspending.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.LayoutEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class LayoutDao_Impl(
  __db: RoomDatabase,
) : LayoutDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insertAllSuspend call; it holds the SQL text and the
   * binding of one entity's fields to it.
   */
  private val __insertAdapterOfLayoutEntity: EntityInsertAdapter<LayoutEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLayoutEntity = object : EntityInsertAdapter<LayoutEntity>() {
      // A zero id is bound as NULL through nullif, so the database can assign the key. Any other
      // id replaces the row that has that key. For example, id 0 gives a new row, and id 5
      // overwrites row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `layout` (`id`,`printer_id`,`name`,`layout`) VALUES (nullif(?, 0),?,?,?)"

      // Parameter positions 1 to 4 follow the column list in createQuery. printerId is the only
      // nullable field, so it alone gets a null branch.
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
   * The false and true flags ask for a writable connection inside a transaction. The adapter binds
   * and runs the statement once per entity in the list, and an empty list writes nothing.
   */
  public override suspend fun insertAllSuspend(entities: List<LayoutEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutEntity.insert(_connection, entities)
  }



  /**
   * Every stored layout, as LayoutDao's statement reads them.
   */
  public override fun subscribeOnLayoutList(): Flow<List<LayoutEntity>> {
    val _sql: String = "SELECT * FROM layout"
    // The "layout" table name is what the flow watches. Any write to that table, including
    // insertAllSuspend and nukeTableSuspend, makes it run this block again and emit a fresh list.
    return createFlow(__db, false, arrayOf("layout")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by name once, before rows are read. A missing column throws here
        // instead of returning wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPrinterId: Int = getColumnIndexOrThrow(_stmt, "printer_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLayout: Int = getColumnIndexOrThrow(_stmt, "layout")
        val _result: MutableList<LayoutEntity> = mutableListOf()
        // Each step moves to the next row, so an empty table yields an empty list.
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
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same query and row mapping as subscribeOnLayoutList, but each call returns its own independent
   * flow.
   */
  public override fun subscribeOnLayoutListFlow(): Flow<List<LayoutEntity>> {
    val _sql: String = "SELECT * FROM layout"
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

  /**
   * Removes every row in one statement. Open subscribe flows then re-emit an empty list.
   */
  public override suspend fun nukeTableSuspend(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM layout"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The entity needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
