/*
 * Implements ContactDao on a RoomDatabase. Writes run through performSuspending, and inserts go
 * through ContactDaoInsertAdapter. The two list queries are wrapped in createFlow over the contact
 * table, so each write by insertAll or nukeContactTable makes them re-query and emit a new list.
 * Every query prepares a statement, looks up column indexes by name, steps through the rows into
 * ContactEntity objects and closes the statement in finally.
 */
package ru.x5.mrm.database.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ContactEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ContactDao_Impl(
  __db: RoomDatabase,
) : ContactDao {
  /**
   * Holds the database that every call in this class uses; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * One adapter instance serves every insert, and its INSERT OR REPLACE overwrites a row that has
   * the same id.
   */
  private val __insertAdapterOfContactEntity: EntityInsertAdapter<ContactEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfContactEntity = ContactDaoInsertAdapter()
  }

  /**
   * The arguments false and true mean a write, not read-only, run inside a transaction, so the
   * whole list is inserted or none of it is.
   */
  public override suspend fun insertAll(list: List<ContactEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContactEntity.insert(_connection, list)
  }

  public override fun getAllContactsFlow(): Flow<List<ContactEntity>> {
    val _sql: String = "SELECT * FROM contact"
    // Listing "contact" as the observed table makes any write to it rerun this block and emit a
    // fresh list. The false means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("contact"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name instead of assumed from SELECT *, so a missing column
        // throws instead of reading the wrong value.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfIsHighPriority: Int = getColumnIndexOrThrow(_stmt, "is_high_priority")
        val _result: MutableList<ContactEntity> = mutableListOf()
        // step() returns false after the last row, so an empty table yields an empty list, never
        // null.
        while (_stmt.step()) {
          val _item: ContactEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpPosition: String
          _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpIsHighPriority: Boolean
          val _tmp: Int
          // Any nonzero value maps to true: a stored 1 gives true and a stored 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsHighPriority).toInt()
          _tmpIsHighPriority = _tmp != 0
          _item = ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpPosition,_tmpEmail,_tmpIsHighPriority)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a column lookup or a read throws.
        _stmt.close()
      }
    })
  }

  public override fun getContactsFlow(isImportance: Boolean): Flow<List<ContactEntity>> {
    val _sql: String = "SELECT * FROM contact WHERE is_high_priority = ?"
    return createFlow(__db, false, arrayOf("contact"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The row mapping is the same as in getAllContactsFlow; the only difference is the single
        // bound priority filter.
        var _argIndex: Int = 1
        // The flag is bound as 1 or 0 to match how ContactDaoInsertAdapter stores it, so
        // isImportance set to true binds 1.
        val _tmp: Int = if (isImportance) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfIsHighPriority: Int = getColumnIndexOrThrow(_stmt, "is_high_priority")
        val _result: MutableList<ContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpPosition: String
          _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpIsHighPriority: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHighPriority).toInt()
          _tmpIsHighPriority = _tmp_1 != 0
          _item = ContactEntity(_tmpId,_tmpName,_tmpPhone,_tmpPosition,_tmpEmail,_tmpIsHighPriority)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun nukeContactTable() {
    val _sql: String = "DELETE FROM contact"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * None of these queries needs a type converter, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
