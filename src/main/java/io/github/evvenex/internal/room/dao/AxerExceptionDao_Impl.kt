/*
 * Implements AxerExceptionDao by hand on Room's runtime helpers. Writes go through an upsert
 * adapter that tries the insert first and falls back to the update on a key conflict. Reads
 * prepare a statement and map each row with readRow, and getAll is a Flow that is queried again
 * whenever the AxerException table changes. bindAll, readRow and the two SQL column lists are the
 * only places that know the table's layout, so a schema change must touch all four.
 */
package io.github.evvenex.internal.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.requests.data.SavableErrorFull
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Written in the form Room generates for AxerExceptionDao; the error is embedded without prefix.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class AxerExceptionDao_Impl(
  __db: RoomDatabase,
) : AxerExceptionDao {
  /**
   * Every method runs its statements through this database.
   */
  private val __db: RoomDatabase = __db

  /**
   * Holds one insert adapter and one update adapter for the same entity.
   */
  private val __upsertAdapterOfAxerException: EntityUpsertAdapter<AxerException> =
      EntityUpsertAdapter<AxerException>(
        object : EntityInsertAdapter<AxerException>() {
          // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new row id. An entity with
          // id 0 is always added as a new row. One with id 7 is inserted as 7, or the adapter
          // falls back to the update if 7 is already taken.
          protected override fun createQuery(): String =
              "INSERT INTO `AxerException` (`id`,`time`,`isFatal`,`sessionIdentifier`,`name`,`message`,`stackTrace`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: AxerException) {
            bindAll(statement, entity)
          }
        },
        object : EntityDeleteOrUpdateAdapter<AxerException>() {
          // The SET list repeats the insert's seven columns in the same order, so bindAll can fill
          // both statements.
          protected override fun createQuery(): String =
              "UPDATE `AxerException` SET `id` = ?,`time` = ?,`isFatal` = ?,`sessionIdentifier` = ?,`name` = ?,`message` = ?,`stackTrace` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: AxerException) {
            bindAll(statement, entity)
            // Placeholder 8 is the WHERE id, and binding the same id as column 1 leaves the row's
            // key unchanged.
            statement.bindLong(8, entity.id)
          }
        }
      )

  /**
   * Shared by the insert and the update so that both bind placeholders 1 to 7 in their column-list
   * order. The embedded error fills columns 5 to 7 under its own field names.
   */
  private fun bindAll(statement: SQLiteStatement, entity: AxerException) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.time)
    // The flag is stored as 1 or 0, and readRow turns any non-zero value back into true.
    statement.bindLong(3, if (entity.isFatal) 1L else 0L)
    statement.bindText(4, entity.sessionIdentifier)
    statement.bindText(5, entity.error.name)
    statement.bindText(6, entity.error.message)
    statement.bindText(7, entity.error.stackTrace)
  }

  /**
   * Runs in a write transaction (isReadOnly false, inTransaction true).
   */
  public override suspend fun upsert(exception: AxerException): Long = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAxerException.upsertAndReturnId(_connection, exception)
  }

  public override fun getAll(): Flow<List<AxerException>> {
    val _sql: String = "SELECT * FROM AxerException ORDER BY time DESC"
    // Runs outside a transaction, and the block emits a fresh list each time Room reports the
    // AxerException table as changed.
    return createFlow(__db, false, arrayOf("AxerException")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<AxerException> = mutableListOf()
        // Each step yields one row, already in newest-first order from the SQL, so an empty table
        // gives an empty list.
        while (_stmt.step()) {
          _result.add(readRow(_stmt))
        }
        _result
      } finally {
        // Closing in finally frees the statement even when readRow throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getByIdSync(id: Long): AxerException? {
    val _sql: String = "SELECT * FROM AxerException WHERE id = ?"
    // Runs read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        // Only the first matching row is read, and no match gives null.
        if (_stmt.step()) readRow(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM AxerException"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE, and its Boolean result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Columns are looked up by name on every row, so their order in the table does not matter, but a
   * missing column throws.
   */
  private fun readRow(_stmt: SQLiteStatement): AxerException {
    val _error = SavableErrorFull(
      name = _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
      message = _stmt.getText(getColumnIndexOrThrow(_stmt, "message")),
      stackTrace = _stmt.getText(getColumnIndexOrThrow(_stmt, "stackTrace")),
    )
    return AxerException(
      id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
      time = _stmt.getLong(getColumnIndexOrThrow(_stmt, "time")),
      error = _error,
      isFatal = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isFatal")) != 0L,
      sessionIdentifier = _stmt.getText(getColumnIndexOrThrow(_stmt, "sessionIdentifier")),
    )
  }

  public companion object {
    /**
     * Every column is bound and read as a long or as text, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
