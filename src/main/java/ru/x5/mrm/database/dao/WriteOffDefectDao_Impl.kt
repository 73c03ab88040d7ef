/*
 * Implements Room storage for write-off defects, each a description plus a reason id, in the
 * write_off_defects table. Inserts go through one shared adapter that binds entity fields into an
 * INSERT OR REPLACE statement. Reads are a Flow that re-runs the query on table changes. Deletes
 * filter by reason id. Both writes run through performSuspending on a writable connection inside a
 * transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.WriteOffDefectEntity

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "SimpleRedundantLet", "unused")
public class WriteOffDefectDao_Impl(
  private val __db: RoomDatabase,
) : WriteOffDefectDao {
  /**
   * Created once and reused by every insert. Bind positions 1 and 2 must follow the column order
   * in the SQL, so a row clashing on a unique key is replaced rather than failing.
   */
  private val __insertAdapterOfWriteOffDefectEntity: EntityInsertAdapter<WriteOffDefectEntity> =
      object : EntityInsertAdapter<WriteOffDefectEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `write_off_defects` (`description`,`reason_id`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: WriteOffDefectEntity) {
          statement.bindText(1, entity.description)
          statement.bindText(2, entity.reasonId)
        }
      }

  /**
   * The whole list is written in one transaction, so an error on any item rolls back the entire
   * batch; an empty list writes nothing.
   */
  public override suspend fun insertItems(items: List<WriteOffDefectEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWriteOffDefectEntity.insert(_connection, items)
  }

  public override fun subscribeOnDefects(): Flow<List<WriteOffDefectEntity>> {
    val _sql: String = "SELECT * FROM write_off_defects"
    // Re-runs the query and emits the full list whenever write_off_defects changes; an empty table
    // emits an empty list.
    return createFlow(__db, false, arrayOf("write_off_defects")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order returned by SELECT * does not matter;
        // a missing column throws instead of reading the wrong field.
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReasonId: Int = getColumnIndexOrThrow(_stmt, "reason_id")
        val _result: MutableList<WriteOffDefectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpReasonId: String
          _tmpReasonId = _stmt.getText(_columnIndexOfReasonId)
          val _item: WriteOffDefectEntity = WriteOffDefectEntity(_tmpDescription,_tmpReasonId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose reason_id equals the argument; when none match, the table is left
   * unchanged.
   */
  public override suspend fun nukeWriteOffDefectsByReasonId(reasonId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM write_off_defects WHERE reason_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, reasonId)
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
