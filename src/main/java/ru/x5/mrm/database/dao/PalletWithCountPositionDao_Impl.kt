/*
 * Implements PalletWithCountPositionDao on a Room database. Both operations suspend and run inside
 * a write transaction, one batch-inserting rows and the other deleting the rows of a single
 * incoming id.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ru.x5.mrm.database.entities.PalletWithCountPositionEntity

@Suppress("ktlint:standard:filename", "ktlint:standard:class-naming", "UNCHECKED_CAST")
public class PalletWithCountPositionDao_Impl(
  __db: RoomDatabase,
) : PalletWithCountPositionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPalletWithCountPositionEntity: EntityInsertAdapter<PalletWithCountPositionEntity>

  init {
    this.__db = __db
    // INSERT OR REPLACE lets a pallet whose id already exists overwrite the old row instead of
    // failing the batch.
    this.__insertAdapterOfPalletWithCountPositionEntity = object :
        EntityInsertAdapter<PalletWithCountPositionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pallet_with_count_position_table` (`id`,`incoming_id`,`count`,`pallet_number`,`pallet_entrusted_flag`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PalletWithCountPositionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.incomingId)
        // count is widened to Long because the statement binds integers only as Long.
        statement.bindLong(3, entity.count.toLong())
        statement.bindText(4, entity.number)
        // The isEntrusted flag is stored as 1 for true and 0 for false, since SQLite has no
        // boolean type.
        val _tmp: Int = if (entity.isEntrusted) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
  }

  public override suspend fun insertPallets(list: List<PalletWithCountPositionEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfPalletWithCountPositionEntity.insert(_connection, list)
  }

  /**
   * Only rows whose incoming_id matches are deleted, and rows of other incoming ids stay. An id
   * with no rows deletes nothing.
   */
  public override suspend fun nukeTable(incomingId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM pallet_with_count_position_table WHERE incoming_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindLong(_argIndex, incomingId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
