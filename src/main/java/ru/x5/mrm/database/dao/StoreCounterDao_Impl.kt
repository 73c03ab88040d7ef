/*
 * Implements store counter access on a RoomDatabase. Inserts go through one reused
 * insert-or-replace adapter, and the delete runs as its own write transaction. Update wraps the
 * interface's delete-then-insert body in an outer transaction. Reads are a Flow that re-queries
 * whenever store_counters changes and maps each row to an entity by column name.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StoreCounterEntity

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantQualifierName"
)
public class StoreCounterDao_Impl(
  __db: RoomDatabase,
) : StoreCounterDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStoreCounterEntity: EntityInsertAdapter<StoreCounterEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStoreCounterEntity = object : EntityInsertAdapter<StoreCounterEntity>() {
      // An id of 0 is bound as NULL through nullif, so a default id never reaches the table as a
      // literal 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `store_counters` (`id`,`employees_in_store`,`planned_shift`,`employees_count`,`departments_count`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoreCounterEntity) {
        // Placeholder numbers follow the column list above, and each Int widens to Long without
        // loss.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.employeesInStore.toLong())
        statement.bindLong(3, entity.plannedShift.toLong())
        statement.bindLong(4, entity.employeesCount.toLong())
        statement.bindLong(5, entity.departmentsCount.toLong())
      }
    }
  }

  /**
   * The arguments false, true ask for a writable connection inside a transaction.
   */
  public override suspend fun insert(entity: StoreCounterEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoreCounterEntity.insert(_connection, entity)
  }

  public override suspend fun update(entity: StoreCounterEntity): Unit = performInTransactionSuspending(__db) {
    // Calls the interface's default body, so its delete and insert share this outer transaction
    // and a failure between them leaves the old row in place.
    super@StoreCounterDao_Impl.update(entity)
  }

  public override fun subscribeOnStoreCounter(): Flow<List<StoreCounterEntity>> {
    val _sql: String = "SELECT * FROM store_counters LIMIT 1"
    // The table list decides which changes re-run the block; an empty table emits an empty list,
    // otherwise LIMIT 1 gives a one-element list.
    return createFlow(__db, false, arrayOf("store_counters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmployeesInStore: Int = getColumnIndexOrThrow(_stmt, "employees_in_store")
        val _columnIndexOfPlannedShift: Int = getColumnIndexOrThrow(_stmt, "planned_shift")
        val _columnIndexOfEmployeesCount: Int = getColumnIndexOrThrow(_stmt, "employees_count")
        val _columnIndexOfDepartmentsCount: Int = getColumnIndexOrThrow(_stmt, "departments_count")
        val _result: MutableList<StoreCounterEntity> =
            mutableListOf<StoreCounterEntity>()
        while (_stmt.step()) {
          val _item: StoreCounterEntity
          val _tmpId: Int
          // Values come back as Long and toInt keeps only the low 32 bits of anything outside Int
          // range.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEmployeesInStore: Int
          _tmpEmployeesInStore = _stmt.getLong(_columnIndexOfEmployeesInStore).toInt()
          val _tmpPlannedShift: Int
          _tmpPlannedShift = _stmt.getLong(_columnIndexOfPlannedShift).toInt()
          val _tmpEmployeesCount: Int
          _tmpEmployeesCount = _stmt.getLong(_columnIndexOfEmployeesCount).toInt()
          val _tmpDepartmentsCount: Int
          _tmpDepartmentsCount = _stmt.getLong(_columnIndexOfDepartmentsCount).toInt()
          _item = StoreCounterEntity(_tmpId,_tmpEmployeesInStore,_tmpPlannedShift,_tmpEmployeesCount,_tmpDepartmentsCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeStoreCounterTable() {
    val _sql: String = "DELETE FROM store_counters"
    // One step executes the DELETE, and the finally closes the statement even when the step
    // throws.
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
