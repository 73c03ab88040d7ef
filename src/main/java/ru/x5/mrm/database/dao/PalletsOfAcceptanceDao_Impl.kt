/*
 * Stores pallet rows for acceptance in one table, keyed by an incoming id, and reads them back. It
 * can insert or replace a batch, watch the rows of one incoming id as a Flow, and delete the rows
 * of one incoming id. The insert adapter is built once in init and reused by every insertPallets
 * call. Writes run blocking as writable transactions, and the Flow re-reads the table whenever it
 * changes.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.PalletsOfAcceptanceEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class PalletsOfAcceptanceDao_Impl(
  `__db`: RoomDatabase,
) : PalletsOfAcceptanceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPalletsOfAcceptanceEntity:
      EntityInsertAdapter<PalletsOfAcceptanceEntity>

  init {
    this.__db = `__db`
    this.__insertAdapterOfPalletsOfAcceptanceEntity = object :
        EntityInsertAdapter<PalletsOfAcceptanceEntity>() {
      // OR REPLACE means a row that clashes on a key or unique constraint is overwritten, not
      // rejected, so inserting the same pallet again updates it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `db_pallet_of_acceptance_table` (`id`,`incoming_id`,`count`,`pallet_number`,`pallet_entrusted_flag`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PalletsOfAcceptanceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.incomingId)
        statement.bindLong(3, entity.count.toLong())
        statement.bindText(4, entity.number)
        // The flag is stored as 0 or 1. The reader treats any nonzero value as true.
        val _tmp: Int = if (entity.isEntrusted) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
  }

  public override fun insertPallets(list: List<PalletsOfAcceptanceEntity>) {
    // This runs on the calling thread as a writable transaction, so one failed row rolls back the
    // whole list.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPalletsOfAcceptanceEntity.insert(_connection, list)
    }
  }

  public override fun subscribeOnPallets(incomingId: Long): Flow<List<PalletsOfAcceptanceEntity>> {
    val _sql: String = "SELECT * FROM db_pallet_of_acceptance_table WHERE incoming_id = ?"
    // Room invalidation tracking re-runs this block and emits a fresh full list whenever
    // db_pallet_of_acceptance_table changes. An id with no rows emits an empty list.
    return createFlow(__db, false, arrayOf("db_pallet_of_acceptance_table")) {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, incomingId)
        // Columns are found by name, so the order of SELECT * does not matter. A missing column
        // throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIncomingId: Int = getColumnIndexOrThrow(_stmt, "incoming_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "pallet_number")
        val _columnIndexOfIsEntrusted: Int = getColumnIndexOrThrow(_stmt, "pallet_entrusted_flag")
        val _result: MutableList<PalletsOfAcceptanceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIncomingId: Long
          _tmpIncomingId = _stmt.getLong(_columnIndexOfIncomingId)
          val _tmpCount: Int
          // The count is read as a 64-bit value and narrowed to Int, so values beyond Int range
          // wrap.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpIsEntrusted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp != 0
          _result.add(PalletsOfAcceptanceEntity(_tmpId,_tmpIncomingId,_tmpCount,_tmpNumber,_tmpIsEntrusted))
        }
        _result
      } finally {
        // Closing in finally frees the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * Only rows with this incomingId are removed. When none match, nothing changes.
   */
  public override fun nukeTable(incomingId: Long) {
    val _sql: String = "DELETE FROM db_pallet_of_acceptance_table WHERE incoming_id = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, incomingId)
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
