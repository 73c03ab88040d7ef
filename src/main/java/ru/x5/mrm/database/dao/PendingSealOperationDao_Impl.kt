/*
 * Implements PendingSealOperationDao over the pending_seal_action table of a Room database. It
 * offers an insert-or-replace write, a query observed as a newest-date-first Flow, a one-shot read
 * of all rows, a lookup by id and a delete by id. Every read maps the eight columns back into
 * PendingSealActionEntity the same way: the two list columns are stored as text through
 * ListStringTypeConverter, the date as a long through LocalDateTimeTypeConverter, and the flag as
 * 0 or 1. Each query prepares a statement on the connection Room supplies, steps through the rows
 * and closes the statement in a finally block, and writes run inside a transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import java.time.LocalDateTime

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.PendingSealActionEntity

/**
 * The only state the class keeps is the database, the two converter instances and the insert
 * adapter, all fixed at construction and shared by every call.
 */
public class PendingSealOperationDao_Impl(
    __db: RoomDatabase,
) : PendingSealOperationDao {
  private val __db: RoomDatabase

  /**
   * One instance serves both seal_numbers and photos: toString when binding and fromString when
   * reading, so the two directions must stay mutually inverse.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  /**
   * dateToLong feeds column 5 on insert, and longToDate turns it back on read, where a null result
   * makes the read throw.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  private val __insertAdapterOfPendingSealActionEntity:
      EntityInsertAdapter<PendingSealActionEntity>

  init {
    this.__db = __db
    // The adapter is built once and reused for every insert, and the placeholder order in
    // createQuery must match the bind indexes, from id at 1 to is_empty_body at 8.
    this.__insertAdapterOfPendingSealActionEntity = object :
        EntityInsertAdapter<PendingSealActionEntity>() {
      // With OR REPLACE, a new row that collides with an existing one on a unique key removes the
      // old row and takes its place, so inserting the same id twice leaves one row holding the
      // later values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pending_seal_action` (`id`,`accompanying_sheet_number`,`employee_name`,`seal_numbers`,`date`,`type`,`photos`,`is_empty_body`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PendingSealActionEntity) {
        statement.bindText(1, entity.id)
        val _tmpAccompanyingSheetNumber: String? = entity.accompanyingSheetNumber
        // The accompanying sheet number is the only nullable text field, so it alone needs an
        // explicit bindNull.
        if (_tmpAccompanyingSheetNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAccompanyingSheetNumber)
        }
        statement.bindText(3, entity.employeeName)
        val _tmp: String = __listStringTypeConverter.toString(entity.sealNumbers)
        statement.bindText(4, _tmp)
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.date)
        // If the converter yields null, the column is stored as NULL, but every read below rejects
        // a NULL date with error(), so such a row makes any query that reaches it throw.
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        statement.bindText(6, entity.type)
        val _tmp_2: String = __listStringTypeConverter.toString(entity.photos)
        statement.bindText(7, _tmp_2)
        // The Boolean is stored as an integer, 1 for true and 0 for false, and reads treat any
        // nonzero value as true.
        val _tmp_3: Int = if (entity.isEmptyBody) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
      }
    }
  }

  /**
   * The arguments are isReadOnly = false and inTransaction = true, so the single-row insert runs
   * in a write transaction.
   */
  public override suspend fun insertSealOperation(entity: PendingSealActionEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPendingSealActionEntity.insert(_connection, entity)
  }

  /**
   * createFlow watches the pending_seal_action table, so each change to it re-runs the query and
   * emits a fresh list, sorted by the stored date value, largest first.
   */
  public override fun subscribeOnSealOperations(): Flow<List<PendingSealActionEntity>> {
    val _sql: String = "SELECT * FROM pending_seal_action ORDER BY date DESC"
    return createFlow(__db, false, arrayOf("pending_seal_action")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run, before any row is stepped, and
        // getColumnIndexOrThrow throws if a name is not in the result set.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndexOrThrow(_stmt,
            "accompanying_sheet_number")
        val _columnIndexOfEmployeeName: Int = getColumnIndexOrThrow(_stmt, "employee_name")
        val _columnIndexOfSealNumbers: Int = getColumnIndexOrThrow(_stmt, "seal_numbers")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
        val _columnIndexOfIsEmptyBody: Int = getColumnIndexOrThrow(_stmt, "is_empty_body")
        val _result: MutableList<PendingSealActionEntity> = mutableListOf()
        // Each step() moves to the next row and returns false past the last one, so an empty table
        // yields an empty list rather than null.
        while (_stmt.step()) {
          val _item: PendingSealActionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccompanyingSheetNumber: String?
          if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
            _tmpAccompanyingSheetNumber = null
          } else {
            _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
          }
          val _tmpEmployeeName: String
          _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSealNumbers)
          val _tmpSealNumbers: List<String>
          _tmpSealNumbers = __listStringTypeConverter.fromString(_tmp)
          val _tmpDate: LocalDateTime
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_2: LocalDateTime?
          _tmp_2 = __localDateTimeTypeConverter.longToDate(_tmp_1)
          // A NULL date column, or one the converter cannot turn into a LocalDateTime, aborts the
          // whole query with an IllegalStateException instead of skipping the row.
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfPhotos)
          val _tmpPhotos: List<String>
          _tmpPhotos = __listStringTypeConverter.fromString(_tmp_3)
          val _tmp_4: Int
          // The integer is narrowed to Int before the nonzero test, so a stored 1 reads as true
          // and a 0 as false.
          _tmp_4 = _stmt.getLong(_columnIndexOfIsEmptyBody).toInt()
          val _tmpIsEmptyBody: Boolean
          _tmpIsEmptyBody = _tmp_4 != 0
          _item =
              PendingSealActionEntity(_tmpId,_tmpAccompanyingSheetNumber,_tmpEmployeeName,_tmpSealNumbers,_tmpDate,_tmpType,_tmpPhotos,_tmpIsEmptyBody)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a date check
        // throws partway through.
        _stmt.close()
      }
    }
  }

  /**
   * This is a one-shot read with isReadOnly = true and no transaction, and without ORDER BY the
   * row order is whatever SQLite returns, unlike the date-sorted Flow above.
   */
  public override suspend fun getSealOperations(): List<PendingSealActionEntity> {
    val _sql: String = "SELECT * FROM pending_seal_action"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndexOrThrow(_stmt,
            "accompanying_sheet_number")
        val _columnIndexOfEmployeeName: Int = getColumnIndexOrThrow(_stmt, "employee_name")
        val _columnIndexOfSealNumbers: Int = getColumnIndexOrThrow(_stmt, "seal_numbers")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
        val _columnIndexOfIsEmptyBody: Int = getColumnIndexOrThrow(_stmt, "is_empty_body")
        val _result: MutableList<PendingSealActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingSealActionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccompanyingSheetNumber: String?
          if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
            _tmpAccompanyingSheetNumber = null
          } else {
            _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
          }
          val _tmpEmployeeName: String
          _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSealNumbers)
          val _tmpSealNumbers: List<String>
          _tmpSealNumbers = __listStringTypeConverter.fromString(_tmp)
          val _tmpDate: LocalDateTime
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_2: LocalDateTime?
          _tmp_2 = __localDateTimeTypeConverter.longToDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfPhotos)
          val _tmpPhotos: List<String>
          _tmpPhotos = __listStringTypeConverter.fromString(_tmp_3)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsEmptyBody).toInt()
          val _tmpIsEmptyBody: Boolean
          _tmpIsEmptyBody = _tmp_4 != 0
          _item =
              PendingSealActionEntity(_tmpId,_tmpAccompanyingSheetNumber,_tmpEmployeeName,_tmpSealNumbers,_tmpDate,_tmpType,_tmpPhotos,_tmpIsEmptyBody)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The id is bound to the single placeholder and step() is called once: no match returns null,
   * and if several rows matched, only the first would be read.
   */
  public override suspend fun getSealOperationById(id: String): PendingSealActionEntity? {
    val _sql: String = "SELECT * FROM pending_seal_action WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndexOrThrow(_stmt,
            "accompanying_sheet_number")
        val _columnIndexOfEmployeeName: Int = getColumnIndexOrThrow(_stmt, "employee_name")
        val _columnIndexOfSealNumbers: Int = getColumnIndexOrThrow(_stmt, "seal_numbers")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
        val _columnIndexOfIsEmptyBody: Int = getColumnIndexOrThrow(_stmt, "is_empty_body")
        val _result: PendingSealActionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccompanyingSheetNumber: String?
          if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
            _tmpAccompanyingSheetNumber = null
          } else {
            _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
          }
          val _tmpEmployeeName: String
          _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSealNumbers)
          val _tmpSealNumbers: List<String>
          _tmpSealNumbers = __listStringTypeConverter.fromString(_tmp)
          val _tmpDate: LocalDateTime
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_2: LocalDateTime?
          _tmp_2 = __localDateTimeTypeConverter.longToDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfPhotos)
          val _tmpPhotos: List<String>
          _tmpPhotos = __listStringTypeConverter.fromString(_tmp_3)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsEmptyBody).toInt()
          val _tmpIsEmptyBody: Boolean
          _tmpIsEmptyBody = _tmp_4 != 0
          _result =
              PendingSealActionEntity(_tmpId,_tmpAccompanyingSheetNumber,_tmpEmployeeName,_tmpSealNumbers,_tmpDate,_tmpType,_tmpPhotos,_tmpIsEmptyBody)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The delete runs in a write transaction, and an id with no matching row deletes nothing and
   * raises no error, because the result of step() is ignored.
   */
  public override suspend fun nukeSealOperationById(id: String): Unit {
    val _sql: String = "DELETE FROM pending_seal_action WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The converters here are created directly as fields, and this method reports no required
   * converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
