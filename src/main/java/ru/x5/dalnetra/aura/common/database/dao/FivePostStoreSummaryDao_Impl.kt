/*
 * Writes and observes a single store-summary row in `five_post_store_summary` through Room. An
 * insert adapter built in `init` binds the entity's twelve integer fields to an INSERT OR REPLACE,
 * with two nullable counts stored as SQL NULL when absent. `insert` runs the adapter on a writable
 * connection inside a transaction. `loadFivePostStoreSummary` returns a Flow that re-runs a LIMIT
 * 1 query whenever Room marks the table as changed. Each run emits either the mapped entity or
 * null.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class FivePostStoreSummaryDao_Impl(
  __db: RoomDatabase,
) : FivePostStoreSummaryDao {
  /**
   * Database handle shared by the insert path and the observing query.
   */
  private val __db: RoomDatabase

  /**
   * Created once in `init` and reused for every insert, keeping the SQL and the parameter
   * numbering together.
   */
  private val __insertAdapterOfFivePostStoreSummaryEntity: EntityInsertAdapter<FivePostStoreSummaryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostStoreSummaryEntity = object :
        EntityInsertAdapter<FivePostStoreSummaryEntity>() {
      // Parameter positions 1 to 12 follow this column list; `bind` must keep the same order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `five_post_store_summary` (`id`,`count_of_free_cells_in_postamat`,`count_of_free_cells_in_tobacco`,`count_of_ready_to_withdrawn_from_postamat`,`count_of_ready_to_withdrawn_from_tobacco`,`count_of_ready_to_withdrawn_total`,`count_of_waiting_placing_in_postamat`,`count_of_waiting_placing_in_tobacco`,`count_of_waiting_placing_total`,`count_of_waiting_receipt_bags`,`count_of_prepare_to_return`,`count_of_ready_to_ship_bags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostStoreSummaryEntity) {
        // The id is bound like any other column, so a summary whose id clashes with a unique key
        // replaces the stored row instead of adding a second one.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.countOfFreeCellsInPostamat.toLong())
        statement.bindLong(3, entity.countOfFreeCellsInTobacco.toLong())
        statement.bindLong(4, entity.countOfReadyToWithdrawnFromPostamat.toLong())
        statement.bindLong(5, entity.countOfReadyToWithdrawnFromTobacco.toLong())
        statement.bindLong(6, entity.countOfReadyToWithdrawnTotal.toLong())
        statement.bindLong(7, entity.countOfWaitingPlacingInPostamat.toLong())
        statement.bindLong(8, entity.countOfWaitingPlacingInTobacco.toLong())
        statement.bindLong(9, entity.countOfWaitingPlacingTotal.toLong())
        statement.bindLong(10, entity.countOfWaitingReceiptBags.toLong())
        // These two counts may be absent; binding NULL keeps "no value" distinct from zero when
        // the row is read back through `isNull`.
        val _tmpCountOfPrepareToReturn: Int? = entity.countOfPrepareToReturn
        if (_tmpCountOfPrepareToReturn == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpCountOfPrepareToReturn.toLong())
        }
        val _tmpCountOfReadyToShipBags: Int? = entity.countOfReadyToShipBags
        if (_tmpCountOfReadyToShipBags == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpCountOfReadyToShipBags.toLong())
        }
      }
    }
  }

  /**
   * Runs on a writable connection in a transaction, so a failed insert leaves the table as it was.
   */
  public override suspend fun insert(item: FivePostStoreSummaryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostStoreSummaryEntity.insert(_connection, item)
  }

  public override fun loadFivePostStoreSummary(): Flow<FivePostStoreSummaryEntity?> {
    val _sql: String = "SELECT * FROM five_post_store_summary LIMIT 1"
    // Observes only this table, so each insert causes the query to run again and a new value to be
    // emitted.
    return createFlow(__db, false, arrayOf("five_post_store_summary")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are resolved by name once per query run; a renamed or missing column throws
        // rather than mapping silently to the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountOfFreeCellsInPostamat: Int = getColumnIndexOrThrow(_stmt, "count_of_free_cells_in_postamat")
        val _columnIndexOfCountOfFreeCellsInTobacco: Int = getColumnIndexOrThrow(_stmt, "count_of_free_cells_in_tobacco")
        val _columnIndexOfCountOfReadyToWithdrawnFromPostamat: Int = getColumnIndexOrThrow(_stmt, "count_of_ready_to_withdrawn_from_postamat")
        val _columnIndexOfCountOfReadyToWithdrawnFromTobacco: Int = getColumnIndexOrThrow(_stmt, "count_of_ready_to_withdrawn_from_tobacco")
        val _columnIndexOfCountOfReadyToWithdrawnTotal: Int = getColumnIndexOrThrow(_stmt, "count_of_ready_to_withdrawn_total")
        val _columnIndexOfCountOfWaitingPlacingInPostamat: Int = getColumnIndexOrThrow(_stmt, "count_of_waiting_placing_in_postamat")
        val _columnIndexOfCountOfWaitingPlacingInTobacco: Int = getColumnIndexOrThrow(_stmt, "count_of_waiting_placing_in_tobacco")
        val _columnIndexOfCountOfWaitingPlacingTotal: Int = getColumnIndexOrThrow(_stmt, "count_of_waiting_placing_total")
        val _columnIndexOfCountOfWaitingReceiptBags: Int = getColumnIndexOrThrow(_stmt, "count_of_waiting_receipt_bags")
        val _columnIndexOfCountOfPrepareToReturn: Int = getColumnIndexOrThrow(_stmt, "count_of_prepare_to_return")
        val _columnIndexOfCountOfReadyToShipBags: Int = getColumnIndexOrThrow(_stmt, "count_of_ready_to_ship_bags")
        val _result: FivePostStoreSummaryEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // SQLite integers come back as Long and are narrowed to Int; a count written from an
          // Int, such as 42 bound as 42L, returns unchanged as 42.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCountOfFreeCellsInPostamat: Int
          _tmpCountOfFreeCellsInPostamat = _stmt.getLong(_columnIndexOfCountOfFreeCellsInPostamat).toInt()
          val _tmpCountOfFreeCellsInTobacco: Int
          _tmpCountOfFreeCellsInTobacco = _stmt.getLong(_columnIndexOfCountOfFreeCellsInTobacco).toInt()
          val _tmpCountOfReadyToWithdrawnFromPostamat: Int
          _tmpCountOfReadyToWithdrawnFromPostamat = _stmt.getLong(_columnIndexOfCountOfReadyToWithdrawnFromPostamat).toInt()
          val _tmpCountOfReadyToWithdrawnFromTobacco: Int
          _tmpCountOfReadyToWithdrawnFromTobacco = _stmt.getLong(_columnIndexOfCountOfReadyToWithdrawnFromTobacco).toInt()
          val _tmpCountOfReadyToWithdrawnTotal: Int
          _tmpCountOfReadyToWithdrawnTotal = _stmt.getLong(_columnIndexOfCountOfReadyToWithdrawnTotal).toInt()
          val _tmpCountOfWaitingPlacingInPostamat: Int
          _tmpCountOfWaitingPlacingInPostamat = _stmt.getLong(_columnIndexOfCountOfWaitingPlacingInPostamat).toInt()
          val _tmpCountOfWaitingPlacingInTobacco: Int
          _tmpCountOfWaitingPlacingInTobacco = _stmt.getLong(_columnIndexOfCountOfWaitingPlacingInTobacco).toInt()
          val _tmpCountOfWaitingPlacingTotal: Int
          _tmpCountOfWaitingPlacingTotal = _stmt.getLong(_columnIndexOfCountOfWaitingPlacingTotal).toInt()
          val _tmpCountOfWaitingReceiptBags: Int
          _tmpCountOfWaitingReceiptBags = _stmt.getLong(_columnIndexOfCountOfWaitingReceiptBags).toInt()
          val _tmpCountOfPrepareToReturn: Int?
          if (_stmt.isNull(_columnIndexOfCountOfPrepareToReturn)) {
            _tmpCountOfPrepareToReturn = null
          } else {
            _tmpCountOfPrepareToReturn = _stmt.getLong(_columnIndexOfCountOfPrepareToReturn).toInt()
          }
          val _tmpCountOfReadyToShipBags: Int?
          if (_stmt.isNull(_columnIndexOfCountOfReadyToShipBags)) {
            _tmpCountOfReadyToShipBags = null
          } else {
            _tmpCountOfReadyToShipBags = _stmt.getLong(_columnIndexOfCountOfReadyToShipBags).toInt()
          }
          _result = FivePostStoreSummaryEntity(_tmpId,_tmpCountOfFreeCellsInPostamat,_tmpCountOfFreeCellsInTobacco,_tmpCountOfReadyToWithdrawnFromPostamat,_tmpCountOfReadyToWithdrawnFromTobacco,_tmpCountOfReadyToWithdrawnTotal,_tmpCountOfWaitingPlacingInPostamat,_tmpCountOfWaitingPlacingInTobacco,_tmpCountOfWaitingPlacingTotal,_tmpCountOfWaitingReceiptBags,_tmpCountOfPrepareToReturn,_tmpCountOfReadyToShipBags)
        } else {
          // An empty table makes the flow emit null rather than throw, so collectors must handle
          // the missing summary.
          _result = null
        }
        _result
      } finally {
        // Closing in `finally` frees the statement on both the found and the empty path, and also
        // when mapping throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * All columns are plain integers, so the list of required converters is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
