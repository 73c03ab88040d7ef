/*
 * Saves and clears pallet rows in pallet_with_count_position_table through Room. The constructor
 * builds one insert adapter that binds an entity's five fields to an INSERT OR REPLACE statement.
 * insertPallets reuses that adapter for the whole list. nukeTable removes every row for one
 * incoming_id with its own prepared statement. Both methods run through performSuspending on the
 * same database handle, as writes inside a transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationPalletWithCountPositionEntity

@Suppress("UNCHECKED_CAST")
internal class UnaMigrationPalletWithCountPositionDao_Impl(
  __db: RoomDatabase,
) : UnaMigrationPalletWithCountPositionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUnaMigrationPalletWithCountPositionEntity:
      EntityInsertAdapter<UnaMigrationPalletWithCountPositionEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfUnaMigrationPalletWithCountPositionEntity = object :
        EntityInsertAdapter<UnaMigrationPalletWithCountPositionEntity>() {
      // A row that clashes with an existing key is replaced instead of making the insert fail.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pallet_with_count_position_table` (`id`,`incoming_id`,`count`,`pallet_number`,`pallet_entrusted_flag`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: UnaMigrationPalletWithCountPositionEntity) {
        // Positions are 1-based and must match the column order in createQuery.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.incomingId)
        statement.bindLong(3, entity.count.toLong())
        statement.bindText(4, entity.number)
        // The flag is stored as 1 or 0, since SQLite has no boolean type.
        statement.bindLong(5, if (entity.isEntrusted) 1L else 0L)
      }
    }
  }

  public override suspend fun insertPallets(pallets: List<UnaMigrationPalletWithCountPositionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnaMigrationPalletWithCountPositionEntity.insert(_connection, pallets)
  }

  public override suspend fun nukeTable(incomingId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM pallet_with_count_position_table WHERE incoming_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, incomingId)
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
