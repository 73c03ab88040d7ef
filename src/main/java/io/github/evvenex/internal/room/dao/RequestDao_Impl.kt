/*
 * Maps rows of the Transactions table to TransactionFull, TransactionShort and TrimItem objects
 * and back, implementing RequestDao on top of one RoomDatabase. Writes of whole entities go
 * through two adapters built once in init: a delete adapter keyed on id, and an upsert adapter
 * that tries an INSERT and falls back to an UPDATE. The id-based deletes, the bulk deletes and the
 * viewed-flag update each prepare their own statement. Reads either return a Flow from createFlow,
 * which re-runs the query whenever the Transactions table changes, or run once through
 * performSuspending. Binds and reads share one column encoding: headers and lists as converter
 * text, BodyType by constant name, isViewed as 1 or 0, and the error as three nullable columns.
 */
package io.github.evvenex.internal.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import io.github.evvenex.internal.domain.requests.TrimItem
import io.github.evvenex.internal.domain.requests.data.SavableErrorFull
import io.github.evvenex.internal.domain.requests.data.SavableErrorShort
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import io.github.evvenex.internal.domain.requests.formatters.BodyType
import io.github.evvenex.internal.room.converters.ListConverter
import io.github.evvenex.internal.room.converters.MapConverter

import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds one database plus converter and adapter instances that every method shares. The adapters
 * are created in init from the constructor's database and reused for each call, so no per-call
 * state lives in the object.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RequestDao_Impl(
  __db: RoomDatabase,
) : RequestDao {
  /**
   * Every query, flow and adapter call runs against this database; it is assigned once in init
   * from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Turns the request and response header maps into a single text column and back. The same
   * instance serves the insert bind, the update bind and every full read, so its encoding has to
   * round-trip.
   */
  private val __mapConverter: MapConverter = MapConverter()

  /**
   * Encodes importantInRequest and importantInResponse to text and decodes them on read. A decode
   * that yields null makes the read throw, because both properties are non-null lists.
   */
  private val __listConverter: ListConverter = ListConverter()

  /**
   * Deletes a whole TransactionFull by its id alone; none of the entity's other properties affect
   * which row goes.
   */
  private val __deleteAdapterOfTransactionFull: EntityDeleteOrUpdateAdapter<TransactionFull>

  /**
   * Pairs an INSERT adapter with an UPDATE adapter, so one upsert call either adds a new row or
   * overwrites the row that already has this id.
   */
  private val __upsertAdapterOfTransactionFull: EntityUpsertAdapter<TransactionFull>
  init {
    this.__db = __db
    // The DELETE has a single placeholder, so bind fills index 1 with the entity's id and nothing
    // else.
    this.__deleteAdapterOfTransactionFull = object : EntityDeleteOrUpdateAdapter<TransactionFull>() {
      protected override fun createQuery(): String =
          "DELETE FROM `Transactions` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TransactionFull) {
        statement.bindLong(1, entity.id)
      }
    }
    // The insert half comes first and the update half second. The upsert adapter runs the insert
    // and, on a uniqueness conflict, runs the update with the same entity.
    this.__upsertAdapterOfTransactionFull = EntityUpsertAdapter<TransactionFull>(object :
        EntityInsertAdapter<TransactionFull>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id. For example,
      // an entity built with id = 0 gets a fresh id, while id = 42 is inserted as 42 and conflicts
      // if row 42 exists. The twenty column names must stay in the same order as the bind indices
      // below.
      protected override fun createQuery(): String =
          "INSERT INTO `Transactions` (`id`,`method`,`sendTime`,`host`,`path`,`requestBody`,`requestHeaders`,`responseBody`,`responseTime`,`responseHeaders`,`responseStatus`,`responseDefaultType`,`importantInRequest`,`importantInResponse`,`isViewed`,`size`,`sessionIdentifier`,`error_name`,`error_message`,`error_stackTrace`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the twenty placeholders in column order; indices 1 to 20 line up one-to-one with the
      // column list of the INSERT.
      protected override fun bind(statement: SQLiteStatement, entity: TransactionFull) {
        // Index 1 feeds the nullif placeholder, so an id of 0 here asks SQLite for a new id
        // instead of storing 0.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.method)
        statement.bindLong(3, entity.sendTime)
        statement.bindText(4, entity.host)
        statement.bindText(5, entity.path)
        // Bodies are stored as raw blobs. A missing body becomes SQL NULL, and the read side maps
        // NULL back to a null body.
        val _tmpRequestBody: ByteArray? = entity.requestBody
        if (_tmpRequestBody == null) {
          statement.bindNull(6)
        } else {
          statement.bindBlob(6, _tmpRequestBody)
        }
        // Headers go through the map converter. If it returns null, the column is left NULL, and
        // reads hand that NULL back to the same converter.
        val _tmp: String? = __mapConverter.fromMapToString(entity.requestHeaders)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpResponseBody: ByteArray? = entity.responseBody
        if (_tmpResponseBody == null) {
          statement.bindNull(8)
        } else {
          statement.bindBlob(8, _tmpResponseBody)
        }
        // responseTime is nullable, so a transaction that has no response time keeps this column
        // NULL.
        val _tmpResponseTime: Long? = entity.responseTime
        if (_tmpResponseTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpResponseTime)
        }
        val _tmp_1: String? = __mapConverter.fromMapToString(entity.responseHeaders)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_1)
        }
        // The status is widened to Long because SQLite integers are bound as 64-bit values; reads
        // narrow it back with toInt.
        val _tmpResponseStatus: Int? = entity.responseStatus
        if (_tmpResponseStatus == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpResponseStatus.toLong())
        }
        // The enum is stored as the text of its constant name; for example, BodyType.IMAGE becomes
        // "IMAGE". NULL stands for no type.
        val _tmpResponseDefaultType: BodyType? = entity.responseDefaultType
        if (_tmpResponseDefaultType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, __BodyType_enumToString(_tmpResponseDefaultType))
        }
        // The two lists go through the list converter, one text column each, with NULL when the
        // converter gives null.
        val _tmp_2: String? = __listConverter.fromListToString(entity.importantInRequest)
        if (_tmp_2 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_2)
        }
        val _tmp_3: String? = __listConverter.fromListToString(entity.importantInResponse)
        if (_tmp_3 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_3)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; reads treat any
        // nonzero value as true.
        val _tmp_4: Int = if (entity.isViewed) 1 else 0
        statement.bindLong(15, _tmp_4.toLong())
        statement.bindLong(16, entity.size)
        statement.bindText(17, entity.sessionIdentifier)
        // The error is spread over three columns. A null error writes NULL into all three, which
        // is exactly the case reads recognize as no error.
        val _tmpError: SavableErrorFull? = entity.error
        if (_tmpError != null) {
          statement.bindText(18, _tmpError.name)
          statement.bindText(19, _tmpError.message)
          statement.bindText(20, _tmpError.stackTrace)
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<TransactionFull>() {
      // The UPDATE sets all twenty columns, including id, and picks the row through the
      // twenty-first placeholder, which also receives the id, so the row keeps its key.
      protected override fun createQuery(): String =
          "UPDATE `Transactions` SET `id` = ?,`method` = ?,`sendTime` = ?,`host` = ?,`path` = ?,`requestBody` = ?,`requestHeaders` = ?,`responseBody` = ?,`responseTime` = ?,`responseHeaders` = ?,`responseStatus` = ?,`responseDefaultType` = ?,`importantInRequest` = ?,`importantInResponse` = ?,`isViewed` = ?,`size` = ?,`sessionIdentifier` = ?,`error_name` = ?,`error_message` = ?,`error_stackTrace` = ? WHERE `id` = ?"

      // Binds indices 1 to 20 exactly as the insert does, then adds index 21 for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: TransactionFull) {
        // On the update path id is written back with its own value, because index 21 selects the
        // row by that same id.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.method)
        statement.bindLong(3, entity.sendTime)
        statement.bindText(4, entity.host)
        statement.bindText(5, entity.path)
        val _tmpRequestBody: ByteArray? = entity.requestBody
        if (_tmpRequestBody == null) {
          statement.bindNull(6)
        } else {
          statement.bindBlob(6, _tmpRequestBody)
        }
        val _tmp: String? = __mapConverter.fromMapToString(entity.requestHeaders)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        // The update replaces every column rather than merging, so a null body on the entity
        // overwrites a stored body with NULL.
        val _tmpResponseBody: ByteArray? = entity.responseBody
        if (_tmpResponseBody == null) {
          statement.bindNull(8)
        } else {
          statement.bindBlob(8, _tmpResponseBody)
        }
        val _tmpResponseTime: Long? = entity.responseTime
        if (_tmpResponseTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpResponseTime)
        }
        val _tmp_1: String? = __mapConverter.fromMapToString(entity.responseHeaders)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_1)
        }
        val _tmpResponseStatus: Int? = entity.responseStatus
        if (_tmpResponseStatus == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpResponseStatus.toLong())
        }
        val _tmpResponseDefaultType: BodyType? = entity.responseDefaultType
        if (_tmpResponseDefaultType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, __BodyType_enumToString(_tmpResponseDefaultType))
        }
        val _tmp_2: String? = __listConverter.fromListToString(entity.importantInRequest)
        if (_tmp_2 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_2)
        }
        val _tmp_3: String? = __listConverter.fromListToString(entity.importantInResponse)
        if (_tmp_3 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_3)
        }
        val _tmp_4: Int = if (entity.isViewed) 1 else 0
        statement.bindLong(15, _tmp_4.toLong())
        statement.bindLong(16, entity.size)
        statement.bindText(17, entity.sessionIdentifier)
        // On update a null error clears all three error columns of the existing row.
        val _tmpError: SavableErrorFull? = entity.error
        if (_tmpError != null) {
          statement.bindText(18, _tmpError.name)
          statement.bindText(19, _tmpError.message)
          statement.bindText(20, _tmpError.stackTrace)
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
        // Index 21 is the WHERE id = ? placeholder and must carry the same id, so the update hits
        // the row the insert conflicted with.
        statement.bindLong(21, entity.id)
      }
    })
  }

  /**
   * Runs as a write (read-only false) inside a transaction and removes the row whose id matches
   * request.id. An id with no row affects nothing and raises no error.
   */
  public override suspend fun delete(request: TransactionFull): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTransactionFull.handle(_connection, request)
  }

  /**
   * Runs inside a write transaction, so the insert attempt and any fallback update happen
   * together. The returned Long is whatever upsertAndReturnId reports, which is the new row id
   * when the insert succeeds.
   */
  public override suspend fun upsert(request: TransactionFull): Long = performSuspending(__db, false, true) { _connection ->
    return@performSuspending __upsertAdapterOfTransactionFull.upsertAndReturnId(_connection, request)
  }

  /**
   * Returns a Flow that re-runs the full-row query each time Room marks the Transactions table as
   * changed. Each emission is the whole table, newest sendTime first; the false argument means no
   * explicit transaction is opened.
   */
  public override fun getAll(): Flow<List<TransactionFull>> {
    val _sql: String = "SELECT * FROM Transactions ORDER BY sendTime DESC"
    return createFlow(__db, false, arrayOf("Transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when a column lookup or a conversion
      // throws partway through.
      try {
        // SELECT * returns columns in table order, so each index is looked up by name. A column
        // missing from the table throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfRequestBody: Int = getColumnIndexOrThrow(_stmt, "requestBody")
        val _columnIndexOfRequestHeaders: Int = getColumnIndexOrThrow(_stmt, "requestHeaders")
        val _columnIndexOfResponseBody: Int = getColumnIndexOrThrow(_stmt, "responseBody")
        val _columnIndexOfResponseTime: Int = getColumnIndexOrThrow(_stmt, "responseTime")
        val _columnIndexOfResponseHeaders: Int = getColumnIndexOrThrow(_stmt, "responseHeaders")
        val _columnIndexOfResponseStatus: Int = getColumnIndexOrThrow(_stmt, "responseStatus")
        val _columnIndexOfResponseDefaultType: Int = getColumnIndexOrThrow(_stmt,
            "responseDefaultType")
        val _columnIndexOfImportantInRequest: Int = getColumnIndexOrThrow(_stmt,
            "importantInRequest")
        val _columnIndexOfImportantInResponse: Int = getColumnIndexOrThrow(_stmt,
            "importantInResponse")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "error_name")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
        val _columnIndexOfStackTrace: Int = getColumnIndexOrThrow(_stmt, "error_stackTrace")
        // Rows are appended in query order, so the list keeps the sendTime DESC ordering; an empty
        // table gives an empty list.
        val _result: MutableList<TransactionFull> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: TransactionFull
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMethod: String
          // method, host, path and sessionIdentifier are read with getText without a null check,
          // matching their non-null properties.
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          // A NULL request body column maps to a null body, mirroring the bindNull on write.
          val _tmpRequestBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfRequestBody)) {
            _tmpRequestBody = null
          } else {
            _tmpRequestBody = _stmt.getBlob(_columnIndexOfRequestBody)
          }
          val _tmpRequestHeaders: Map<String, String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRequestHeaders)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRequestHeaders)
          }
          // The converter receives the text, or null, and must return a map. A null result stops
          // the read with an IllegalStateException from error(), so that emission of the Flow
          // fails.
          val _tmp_1: Map<String, String>? = __mapConverter.fromStringToMap(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpRequestHeaders = _tmp_1
          }
          val _tmpResponseBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfResponseBody)) {
            _tmpResponseBody = null
          } else {
            _tmpResponseBody = _stmt.getBlob(_columnIndexOfResponseBody)
          }
          val _tmpResponseTime: Long?
          if (_stmt.isNull(_columnIndexOfResponseTime)) {
            _tmpResponseTime = null
          } else {
            _tmpResponseTime = _stmt.getLong(_columnIndexOfResponseTime)
          }
          val _tmpResponseHeaders: Map<String, String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfResponseHeaders)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfResponseHeaders)
          }
          val _tmp_3: Map<String, String>? = __mapConverter.fromStringToMap(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpResponseHeaders = _tmp_3
          }
          val _tmpResponseStatus: Int?
          if (_stmt.isNull(_columnIndexOfResponseStatus)) {
            _tmpResponseStatus = null
          } else {
            // Read as Long and narrowed to Int, the inverse of the widening done at bind time.
            _tmpResponseStatus = _stmt.getLong(_columnIndexOfResponseStatus).toInt()
          }
          val _tmpResponseDefaultType: BodyType?
          if (_stmt.isNull(_columnIndexOfResponseDefaultType)) {
            _tmpResponseDefaultType = null
          } else {
            // Decoded by name; any text other than JSON, IMAGE or RAW_TEXT throws
            // IllegalArgumentException.
            _tmpResponseDefaultType =
                __BodyType_stringToEnum(_stmt.getText(_columnIndexOfResponseDefaultType))
          }
          val _tmpImportantInRequest: List<String>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfImportantInRequest)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfImportantInRequest)
          }
          // Same non-null rule as for the headers: the list converter must return a list for every
          // row, or the read throws.
          val _tmp_5: List<String>? = __listConverter.fromStringToList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInRequest = _tmp_5
          }
          val _tmpImportantInResponse: List<String>
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImportantInResponse)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImportantInResponse)
          }
          val _tmp_7: List<String>? = __listConverter.fromStringToList(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInResponse = _tmp_7
          }
          val _tmpIsViewed: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          // Any nonzero stored value counts as viewed, so 1 gives true and 0 gives false.
          _tmpIsViewed = _tmp_8 != 0
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          // The error counts as absent only when all three error columns are NULL. Otherwise all
          // three are read as text and combined into one SavableErrorFull.
          val _tmpError: SavableErrorFull?
          if (_stmt.isNull(_columnIndexOfName) &&
              _stmt.isNull(_columnIndexOfMessage) && _stmt.isNull(_columnIndexOfStackTrace)) {
            _tmpError = null
          } else {
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpMessage: String
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
            val _tmpStackTrace: String
            _tmpStackTrace = _stmt.getText(_columnIndexOfStackTrace)
            _tmpError = SavableErrorFull(
              name = _tmpName,
              message = _tmpMessage,
              stackTrace = _tmpStackTrace,
            )
          }
          // Named arguments keep the constructor call correct even though their order differs from
          // the column order; for example, error is passed before responseDefaultType.
          _item = TransactionFull(
            id = _tmpId,
            method = _tmpMethod,
            sendTime = _tmpSendTime,
            host = _tmpHost,
            path = _tmpPath,
            requestBody = _tmpRequestBody,
            requestHeaders = _tmpRequestHeaders,
            responseBody = _tmpResponseBody,
            responseTime = _tmpResponseTime,
            responseHeaders = _tmpResponseHeaders,
            responseStatus = _tmpResponseStatus,
            error = _tmpError,
            responseDefaultType = _tmpResponseDefaultType,
            importantInRequest = _tmpImportantInRequest,
            importantInResponse = _tmpImportantInResponse,
            isViewed = _tmpIsViewed,
            size = _tmpSize,
            sessionIdentifier = _tmpSessionIdentifier,
          )
          _result.add(_item)
        }
        // The finished list is the block's value and becomes the next emission of the Flow.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and row mapping as getAll, but runs once as a read-only call outside a
   * transaction and returns a single snapshot list instead of a Flow.
   */
  public override suspend fun getAllSync(): List<TransactionFull> {
    val _sql: String = "SELECT * FROM Transactions ORDER BY sendTime DESC"
    // Read-only true and transaction false, the same settings used by every one-shot read in this
    // class.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name here too, so this method does not depend on the table's
        // column order.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfRequestBody: Int = getColumnIndexOrThrow(_stmt, "requestBody")
        val _columnIndexOfRequestHeaders: Int = getColumnIndexOrThrow(_stmt, "requestHeaders")
        val _columnIndexOfResponseBody: Int = getColumnIndexOrThrow(_stmt, "responseBody")
        val _columnIndexOfResponseTime: Int = getColumnIndexOrThrow(_stmt, "responseTime")
        val _columnIndexOfResponseHeaders: Int = getColumnIndexOrThrow(_stmt, "responseHeaders")
        val _columnIndexOfResponseStatus: Int = getColumnIndexOrThrow(_stmt, "responseStatus")
        val _columnIndexOfResponseDefaultType: Int = getColumnIndexOrThrow(_stmt,
            "responseDefaultType")
        val _columnIndexOfImportantInRequest: Int = getColumnIndexOrThrow(_stmt,
            "importantInRequest")
        val _columnIndexOfImportantInResponse: Int = getColumnIndexOrThrow(_stmt,
            "importantInResponse")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "error_name")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
        val _columnIndexOfStackTrace: Int = getColumnIndexOrThrow(_stmt, "error_stackTrace")
        // An empty table gives an empty list; otherwise rows come newest sendTime first.
        val _result: MutableList<TransactionFull> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionFull
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpRequestBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfRequestBody)) {
            _tmpRequestBody = null
          } else {
            _tmpRequestBody = _stmt.getBlob(_columnIndexOfRequestBody)
          }
          val _tmpRequestHeaders: Map<String, String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRequestHeaders)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRequestHeaders)
          }
          // A null from the map converter aborts the call with IllegalStateException, so one
          // undecodable header column fails the whole snapshot.
          val _tmp_1: Map<String, String>? = __mapConverter.fromStringToMap(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpRequestHeaders = _tmp_1
          }
          val _tmpResponseBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfResponseBody)) {
            _tmpResponseBody = null
          } else {
            _tmpResponseBody = _stmt.getBlob(_columnIndexOfResponseBody)
          }
          val _tmpResponseTime: Long?
          if (_stmt.isNull(_columnIndexOfResponseTime)) {
            _tmpResponseTime = null
          } else {
            _tmpResponseTime = _stmt.getLong(_columnIndexOfResponseTime)
          }
          val _tmpResponseHeaders: Map<String, String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfResponseHeaders)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfResponseHeaders)
          }
          val _tmp_3: Map<String, String>? = __mapConverter.fromStringToMap(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpResponseHeaders = _tmp_3
          }
          val _tmpResponseStatus: Int?
          if (_stmt.isNull(_columnIndexOfResponseStatus)) {
            _tmpResponseStatus = null
          } else {
            // Status comes back through the same Long-to-Int narrowing as in the Flow version.
            _tmpResponseStatus = _stmt.getLong(_columnIndexOfResponseStatus).toInt()
          }
          val _tmpResponseDefaultType: BodyType?
          if (_stmt.isNull(_columnIndexOfResponseDefaultType)) {
            _tmpResponseDefaultType = null
          } else {
            _tmpResponseDefaultType =
                __BodyType_stringToEnum(_stmt.getText(_columnIndexOfResponseDefaultType))
          }
          val _tmpImportantInRequest: List<String>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfImportantInRequest)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfImportantInRequest)
          }
          val _tmp_5: List<String>? = __listConverter.fromStringToList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInRequest = _tmp_5
          }
          val _tmpImportantInResponse: List<String>
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImportantInResponse)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImportantInResponse)
          }
          val _tmp_7: List<String>? = __listConverter.fromStringToList(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInResponse = _tmp_7
          }
          val _tmpIsViewed: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp_8 != 0
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          // No error only when name, message and stack trace are all NULL, mirroring the three
          // NULLs the binds write.
          val _tmpError: SavableErrorFull?
          if (_stmt.isNull(_columnIndexOfName) &&
              _stmt.isNull(_columnIndexOfMessage) && _stmt.isNull(_columnIndexOfStackTrace)) {
            _tmpError = null
          } else {
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpMessage: String
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
            val _tmpStackTrace: String
            _tmpStackTrace = _stmt.getText(_columnIndexOfStackTrace)
            _tmpError = SavableErrorFull(
              name = _tmpName,
              message = _tmpMessage,
              stackTrace = _tmpStackTrace,
            )
          }
          _item = TransactionFull(
            id = _tmpId,
            method = _tmpMethod,
            sendTime = _tmpSendTime,
            host = _tmpHost,
            path = _tmpPath,
            requestBody = _tmpRequestBody,
            requestHeaders = _tmpRequestHeaders,
            responseBody = _tmpResponseBody,
            responseTime = _tmpResponseTime,
            responseHeaders = _tmpResponseHeaders,
            responseStatus = _tmpResponseStatus,
            error = _tmpError,
            responseDefaultType = _tmpResponseDefaultType,
            importantInRequest = _tmpImportantInRequest,
            importantInResponse = _tmpImportantInResponse,
            isViewed = _tmpIsViewed,
            size = _tmpSize,
            sessionIdentifier = _tmpSessionIdentifier,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow of a lighter projection: twelve columns, leaving out bodies, headers, size, the
   * important lists and the stack trace. Rows come newest sendTime first, and the list is
   * re-emitted on every Transactions change.
   */
  public override fun getAllShort(): Flow<List<TransactionShort>> {
    val _sql: String =
        "SELECT id, method, sendTime, host, path, responseTime, responseStatus, error_name, error_message, responseDefaultType, isViewed, sessionIdentifier FROM Transactions ORDER BY sendTime DESC"
    return createFlow(__db, false, arrayOf("Transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indices are fixed positions in the SELECT list rather than name lookups: id is 0 and
        // sessionIdentifier is 11. Reordering or adding columns in the query requires renumbering
        // these; responseDefaultType sits at 9, after the two error columns.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfMethod: Int = 1
        val _columnIndexOfSendTime: Int = 2
        val _columnIndexOfHost: Int = 3
        val _columnIndexOfPath: Int = 4
        val _columnIndexOfResponseTime: Int = 5
        val _columnIndexOfResponseStatus: Int = 6
        val _columnIndexOfName: Int = 7
        val _columnIndexOfMessage: Int = 8
        val _columnIndexOfResponseDefaultType: Int = 9
        val _columnIndexOfIsViewed: Int = 10
        val _columnIndexOfSessionIdentifier: Int = 11
        val _result: MutableList<TransactionShort> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionShort
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpResponseTime: Long?
          if (_stmt.isNull(_columnIndexOfResponseTime)) {
            _tmpResponseTime = null
          } else {
            _tmpResponseTime = _stmt.getLong(_columnIndexOfResponseTime)
          }
          val _tmpResponseStatus: Int?
          if (_stmt.isNull(_columnIndexOfResponseStatus)) {
            _tmpResponseStatus = null
          } else {
            _tmpResponseStatus = _stmt.getLong(_columnIndexOfResponseStatus).toInt()
          }
          val _tmpResponseDefaultType: BodyType?
          if (_stmt.isNull(_columnIndexOfResponseDefaultType)) {
            _tmpResponseDefaultType = null
          } else {
            _tmpResponseDefaultType =
                __BodyType_stringToEnum(_stmt.getText(_columnIndexOfResponseDefaultType))
          }
          val _tmpIsViewed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp != 0
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          // Only name and message were selected, so the short error is absent when both are NULL
          // and is built from both otherwise.
          val _tmpError: SavableErrorShort?
          if (_stmt.isNull(_columnIndexOfName) &&
              _stmt.isNull(_columnIndexOfMessage)) {
            _tmpError = null
          } else {
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpMessage: String
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
            _tmpError = SavableErrorShort(
              name = _tmpName,
              message = _tmpMessage,
            )
          }
          _item = TransactionShort(
            id = _tmpId,
            method = _tmpMethod,
            sendTime = _tmpSendTime,
            host = _tmpHost,
            path = _tmpPath,
            responseTime = _tmpResponseTime,
            responseStatus = _tmpResponseStatus,
            error = _tmpError,
            responseDefaultType = _tmpResponseDefaultType,
            isViewed = _tmpIsViewed,
            sessionIdentifier = _tmpSessionIdentifier,
          )
          _result.add(_item)
        }
        // Each emission is a complete new list of short rows in query order.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot, read-only version of getAllShort, with the same fixed column positions and mapping.
   */
  public override suspend fun getAllShortSync(): List<TransactionShort> {
    val _sql: String =
        "SELECT id, method, sendTime, host, path, responseTime, responseStatus, error_name, error_message, responseDefaultType, isViewed, sessionIdentifier FROM Transactions ORDER BY sendTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions 0 to 11 must match the SELECT list above exactly. A mismatch would not fail;
        // it would read the wrong column into a property.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfMethod: Int = 1
        val _columnIndexOfSendTime: Int = 2
        val _columnIndexOfHost: Int = 3
        val _columnIndexOfPath: Int = 4
        val _columnIndexOfResponseTime: Int = 5
        val _columnIndexOfResponseStatus: Int = 6
        val _columnIndexOfName: Int = 7
        val _columnIndexOfMessage: Int = 8
        val _columnIndexOfResponseDefaultType: Int = 9
        val _columnIndexOfIsViewed: Int = 10
        val _columnIndexOfSessionIdentifier: Int = 11
        val _result: MutableList<TransactionShort> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionShort
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpResponseTime: Long?
          if (_stmt.isNull(_columnIndexOfResponseTime)) {
            _tmpResponseTime = null
          } else {
            _tmpResponseTime = _stmt.getLong(_columnIndexOfResponseTime)
          }
          val _tmpResponseStatus: Int?
          if (_stmt.isNull(_columnIndexOfResponseStatus)) {
            _tmpResponseStatus = null
          } else {
            _tmpResponseStatus = _stmt.getLong(_columnIndexOfResponseStatus).toInt()
          }
          val _tmpResponseDefaultType: BodyType?
          if (_stmt.isNull(_columnIndexOfResponseDefaultType)) {
            _tmpResponseDefaultType = null
          } else {
            _tmpResponseDefaultType =
                __BodyType_stringToEnum(_stmt.getText(_columnIndexOfResponseDefaultType))
          }
          val _tmpIsViewed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp != 0
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          // As in getAllShort, the short error needs both name and message to be NULL to be
          // treated as absent.
          val _tmpError: SavableErrorShort?
          if (_stmt.isNull(_columnIndexOfName) &&
              _stmt.isNull(_columnIndexOfMessage)) {
            _tmpError = null
          } else {
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpMessage: String
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
            _tmpError = SavableErrorShort(
              name = _tmpName,
              message = _tmpMessage,
            )
          }
          _item = TransactionShort(
            id = _tmpId,
            method = _tmpMethod,
            sendTime = _tmpSendTime,
            host = _tmpHost,
            path = _tmpPath,
            responseTime = _tmpResponseTime,
            responseStatus = _tmpResponseStatus,
            error = _tmpError,
            responseDefaultType = _tmpResponseDefaultType,
            isViewed = _tmpIsViewed,
            sessionIdentifier = _tmpSessionIdentifier,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads at most five rows with isViewed = 0, highest id first, as one read-only snapshot. If
   * every row is viewed, the result is an empty list.
   */
  public override suspend fun getFirstFiveNotReaded(): List<TransactionFull> {
    // Ordering is by id here, not by sendTime. For example, with unviewed ids 3, 7, 9, 12, 15 and
    // 20, it returns rows 20, 15, 12, 9 and 7.
    val _sql: String = "SELECT * FROM Transactions WHERE isViewed = 0 ORDER BY id DESC LIMIT 5"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfRequestBody: Int = getColumnIndexOrThrow(_stmt, "requestBody")
        val _columnIndexOfRequestHeaders: Int = getColumnIndexOrThrow(_stmt, "requestHeaders")
        val _columnIndexOfResponseBody: Int = getColumnIndexOrThrow(_stmt, "responseBody")
        val _columnIndexOfResponseTime: Int = getColumnIndexOrThrow(_stmt, "responseTime")
        val _columnIndexOfResponseHeaders: Int = getColumnIndexOrThrow(_stmt, "responseHeaders")
        val _columnIndexOfResponseStatus: Int = getColumnIndexOrThrow(_stmt, "responseStatus")
        val _columnIndexOfResponseDefaultType: Int = getColumnIndexOrThrow(_stmt,
            "responseDefaultType")
        val _columnIndexOfImportantInRequest: Int = getColumnIndexOrThrow(_stmt,
            "importantInRequest")
        val _columnIndexOfImportantInResponse: Int = getColumnIndexOrThrow(_stmt,
            "importantInResponse")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "error_name")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
        val _columnIndexOfStackTrace: Int = getColumnIndexOrThrow(_stmt, "error_stackTrace")
        // Holds up to five items; the LIMIT clause caps the count, not this loop.
        val _result: MutableList<TransactionFull> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionFull
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpRequestBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfRequestBody)) {
            _tmpRequestBody = null
          } else {
            _tmpRequestBody = _stmt.getBlob(_columnIndexOfRequestBody)
          }
          val _tmpRequestHeaders: Map<String, String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRequestHeaders)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRequestHeaders)
          }
          // Full rows are decoded exactly as in getAll, including the non-null checks on headers
          // and lists.
          val _tmp_1: Map<String, String>? = __mapConverter.fromStringToMap(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpRequestHeaders = _tmp_1
          }
          val _tmpResponseBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfResponseBody)) {
            _tmpResponseBody = null
          } else {
            _tmpResponseBody = _stmt.getBlob(_columnIndexOfResponseBody)
          }
          val _tmpResponseTime: Long?
          if (_stmt.isNull(_columnIndexOfResponseTime)) {
            _tmpResponseTime = null
          } else {
            _tmpResponseTime = _stmt.getLong(_columnIndexOfResponseTime)
          }
          val _tmpResponseHeaders: Map<String, String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfResponseHeaders)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfResponseHeaders)
          }
          val _tmp_3: Map<String, String>? = __mapConverter.fromStringToMap(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpResponseHeaders = _tmp_3
          }
          val _tmpResponseStatus: Int?
          if (_stmt.isNull(_columnIndexOfResponseStatus)) {
            _tmpResponseStatus = null
          } else {
            _tmpResponseStatus = _stmt.getLong(_columnIndexOfResponseStatus).toInt()
          }
          val _tmpResponseDefaultType: BodyType?
          if (_stmt.isNull(_columnIndexOfResponseDefaultType)) {
            _tmpResponseDefaultType = null
          } else {
            _tmpResponseDefaultType =
                __BodyType_stringToEnum(_stmt.getText(_columnIndexOfResponseDefaultType))
          }
          val _tmpImportantInRequest: List<String>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfImportantInRequest)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfImportantInRequest)
          }
          val _tmp_5: List<String>? = __listConverter.fromStringToList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInRequest = _tmp_5
          }
          val _tmpImportantInResponse: List<String>
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImportantInResponse)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImportantInResponse)
          }
          val _tmp_7: List<String>? = __listConverter.fromStringToList(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInResponse = _tmp_7
          }
          val _tmpIsViewed: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp_8 != 0
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          val _tmpError: SavableErrorFull?
          if (_stmt.isNull(_columnIndexOfName) &&
              _stmt.isNull(_columnIndexOfMessage) && _stmt.isNull(_columnIndexOfStackTrace)) {
            _tmpError = null
          } else {
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpMessage: String
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
            val _tmpStackTrace: String
            _tmpStackTrace = _stmt.getText(_columnIndexOfStackTrace)
            _tmpError = SavableErrorFull(
              name = _tmpName,
              message = _tmpMessage,
              stackTrace = _tmpStackTrace,
            )
          }
          _item = TransactionFull(
            id = _tmpId,
            method = _tmpMethod,
            sendTime = _tmpSendTime,
            host = _tmpHost,
            path = _tmpPath,
            requestBody = _tmpRequestBody,
            requestHeaders = _tmpRequestHeaders,
            responseBody = _tmpResponseBody,
            responseTime = _tmpResponseTime,
            responseHeaders = _tmpResponseHeaders,
            responseStatus = _tmpResponseStatus,
            error = _tmpError,
            responseDefaultType = _tmpResponseDefaultType,
            importantInRequest = _tmpImportantInRequest,
            importantInResponse = _tmpImportantInResponse,
            isViewed = _tmpIsViewed,
            size = _tmpSize,
            sessionIdentifier = _tmpSessionIdentifier,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow of the single row with this id, or null when none exists. It re-emits whenever
   * the Transactions table changes, even if the change touched other rows.
   */
  public override fun getById(id: Long?): Flow<TransactionFull?> {
    val _sql: String = "SELECT * FROM Transactions WHERE id = ?"
    return createFlow(__db, false, arrayOf("Transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The query has one placeholder, so the argument index stays 1.
        var _argIndex: Int = 1
        // A null id is bound as SQL NULL. Since id = NULL is never true in SQL, the query then
        // returns no row and the Flow emits null.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, id)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfRequestBody: Int = getColumnIndexOrThrow(_stmt, "requestBody")
        val _columnIndexOfRequestHeaders: Int = getColumnIndexOrThrow(_stmt, "requestHeaders")
        val _columnIndexOfResponseBody: Int = getColumnIndexOrThrow(_stmt, "responseBody")
        val _columnIndexOfResponseTime: Int = getColumnIndexOrThrow(_stmt, "responseTime")
        val _columnIndexOfResponseHeaders: Int = getColumnIndexOrThrow(_stmt, "responseHeaders")
        val _columnIndexOfResponseStatus: Int = getColumnIndexOrThrow(_stmt, "responseStatus")
        val _columnIndexOfResponseDefaultType: Int = getColumnIndexOrThrow(_stmt,
            "responseDefaultType")
        val _columnIndexOfImportantInRequest: Int = getColumnIndexOrThrow(_stmt,
            "importantInRequest")
        val _columnIndexOfImportantInResponse: Int = getColumnIndexOrThrow(_stmt,
            "importantInResponse")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "error_name")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
        val _columnIndexOfStackTrace: Int = getColumnIndexOrThrow(_stmt, "error_stackTrace")
        // Only the first step is used, so at most one row becomes the result; any further rows are
        // ignored.
        val _result: TransactionFull?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpRequestBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfRequestBody)) {
            _tmpRequestBody = null
          } else {
            _tmpRequestBody = _stmt.getBlob(_columnIndexOfRequestBody)
          }
          val _tmpRequestHeaders: Map<String, String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRequestHeaders)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRequestHeaders)
          }
          val _tmp_1: Map<String, String>? = __mapConverter.fromStringToMap(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpRequestHeaders = _tmp_1
          }
          val _tmpResponseBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfResponseBody)) {
            _tmpResponseBody = null
          } else {
            _tmpResponseBody = _stmt.getBlob(_columnIndexOfResponseBody)
          }
          val _tmpResponseTime: Long?
          if (_stmt.isNull(_columnIndexOfResponseTime)) {
            _tmpResponseTime = null
          } else {
            _tmpResponseTime = _stmt.getLong(_columnIndexOfResponseTime)
          }
          val _tmpResponseHeaders: Map<String, String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfResponseHeaders)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfResponseHeaders)
          }
          val _tmp_3: Map<String, String>? = __mapConverter.fromStringToMap(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpResponseHeaders = _tmp_3
          }
          val _tmpResponseStatus: Int?
          if (_stmt.isNull(_columnIndexOfResponseStatus)) {
            _tmpResponseStatus = null
          } else {
            _tmpResponseStatus = _stmt.getLong(_columnIndexOfResponseStatus).toInt()
          }
          val _tmpResponseDefaultType: BodyType?
          if (_stmt.isNull(_columnIndexOfResponseDefaultType)) {
            _tmpResponseDefaultType = null
          } else {
            _tmpResponseDefaultType =
                __BodyType_stringToEnum(_stmt.getText(_columnIndexOfResponseDefaultType))
          }
          val _tmpImportantInRequest: List<String>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfImportantInRequest)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfImportantInRequest)
          }
          val _tmp_5: List<String>? = __listConverter.fromStringToList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInRequest = _tmp_5
          }
          val _tmpImportantInResponse: List<String>
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImportantInResponse)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImportantInResponse)
          }
          val _tmp_7: List<String>? = __listConverter.fromStringToList(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInResponse = _tmp_7
          }
          val _tmpIsViewed: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp_8 != 0
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          val _tmpError: SavableErrorFull?
          if (_stmt.isNull(_columnIndexOfName) &&
              _stmt.isNull(_columnIndexOfMessage) && _stmt.isNull(_columnIndexOfStackTrace)) {
            _tmpError = null
          } else {
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpMessage: String
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
            val _tmpStackTrace: String
            _tmpStackTrace = _stmt.getText(_columnIndexOfStackTrace)
            _tmpError = SavableErrorFull(
              name = _tmpName,
              message = _tmpMessage,
              stackTrace = _tmpStackTrace,
            )
          }
          _result = TransactionFull(
            id = _tmpId,
            method = _tmpMethod,
            sendTime = _tmpSendTime,
            host = _tmpHost,
            path = _tmpPath,
            requestBody = _tmpRequestBody,
            requestHeaders = _tmpRequestHeaders,
            responseBody = _tmpResponseBody,
            responseTime = _tmpResponseTime,
            responseHeaders = _tmpResponseHeaders,
            responseStatus = _tmpResponseStatus,
            error = _tmpError,
            responseDefaultType = _tmpResponseDefaultType,
            importantInRequest = _tmpImportantInRequest,
            importantInResponse = _tmpImportantInResponse,
            isViewed = _tmpIsViewed,
            size = _tmpSize,
            sessionIdentifier = _tmpSessionIdentifier,
          )
        } else {
          // No matching row, so this emission is null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Single read-only lookup with the same null-id handling as getById; returns null when no row
   * matches.
   */
  public override suspend fun getByIdSync(id: Long?): TransactionFull? {
    val _sql: String = "SELECT * FROM Transactions WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Null binds SQL NULL, which matches no row, so the call returns null.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, id)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfRequestBody: Int = getColumnIndexOrThrow(_stmt, "requestBody")
        val _columnIndexOfRequestHeaders: Int = getColumnIndexOrThrow(_stmt, "requestHeaders")
        val _columnIndexOfResponseBody: Int = getColumnIndexOrThrow(_stmt, "responseBody")
        val _columnIndexOfResponseTime: Int = getColumnIndexOrThrow(_stmt, "responseTime")
        val _columnIndexOfResponseHeaders: Int = getColumnIndexOrThrow(_stmt, "responseHeaders")
        val _columnIndexOfResponseStatus: Int = getColumnIndexOrThrow(_stmt, "responseStatus")
        val _columnIndexOfResponseDefaultType: Int = getColumnIndexOrThrow(_stmt,
            "responseDefaultType")
        val _columnIndexOfImportantInRequest: Int = getColumnIndexOrThrow(_stmt,
            "importantInRequest")
        val _columnIndexOfImportantInResponse: Int = getColumnIndexOrThrow(_stmt,
            "importantInResponse")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "error_name")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
        val _columnIndexOfStackTrace: Int = getColumnIndexOrThrow(_stmt, "error_stackTrace")
        // Only the first matching row is turned into the result.
        val _result: TransactionFull?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpRequestBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfRequestBody)) {
            _tmpRequestBody = null
          } else {
            _tmpRequestBody = _stmt.getBlob(_columnIndexOfRequestBody)
          }
          val _tmpRequestHeaders: Map<String, String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRequestHeaders)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRequestHeaders)
          }
          val _tmp_1: Map<String, String>? = __mapConverter.fromStringToMap(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpRequestHeaders = _tmp_1
          }
          val _tmpResponseBody: ByteArray?
          if (_stmt.isNull(_columnIndexOfResponseBody)) {
            _tmpResponseBody = null
          } else {
            _tmpResponseBody = _stmt.getBlob(_columnIndexOfResponseBody)
          }
          val _tmpResponseTime: Long?
          if (_stmt.isNull(_columnIndexOfResponseTime)) {
            _tmpResponseTime = null
          } else {
            _tmpResponseTime = _stmt.getLong(_columnIndexOfResponseTime)
          }
          val _tmpResponseHeaders: Map<String, String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfResponseHeaders)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfResponseHeaders)
          }
          val _tmp_3: Map<String, String>? = __mapConverter.fromStringToMap(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          } else {
            _tmpResponseHeaders = _tmp_3
          }
          val _tmpResponseStatus: Int?
          if (_stmt.isNull(_columnIndexOfResponseStatus)) {
            _tmpResponseStatus = null
          } else {
            _tmpResponseStatus = _stmt.getLong(_columnIndexOfResponseStatus).toInt()
          }
          val _tmpResponseDefaultType: BodyType?
          if (_stmt.isNull(_columnIndexOfResponseDefaultType)) {
            _tmpResponseDefaultType = null
          } else {
            _tmpResponseDefaultType =
                __BodyType_stringToEnum(_stmt.getText(_columnIndexOfResponseDefaultType))
          }
          val _tmpImportantInRequest: List<String>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfImportantInRequest)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfImportantInRequest)
          }
          val _tmp_5: List<String>? = __listConverter.fromStringToList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInRequest = _tmp_5
          }
          val _tmpImportantInResponse: List<String>
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImportantInResponse)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImportantInResponse)
          }
          val _tmp_7: List<String>? = __listConverter.fromStringToList(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpImportantInResponse = _tmp_7
          }
          val _tmpIsViewed: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp_8 != 0
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          val _tmpError: SavableErrorFull?
          if (_stmt.isNull(_columnIndexOfName) &&
              _stmt.isNull(_columnIndexOfMessage) && _stmt.isNull(_columnIndexOfStackTrace)) {
            _tmpError = null
          } else {
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpMessage: String
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
            val _tmpStackTrace: String
            _tmpStackTrace = _stmt.getText(_columnIndexOfStackTrace)
            _tmpError = SavableErrorFull(
              name = _tmpName,
              message = _tmpMessage,
              stackTrace = _tmpStackTrace,
            )
          }
          _result = TransactionFull(
            id = _tmpId,
            method = _tmpMethod,
            sendTime = _tmpSendTime,
            host = _tmpHost,
            path = _tmpPath,
            requestBody = _tmpRequestBody,
            requestHeaders = _tmpRequestHeaders,
            responseBody = _tmpResponseBody,
            responseTime = _tmpResponseTime,
            responseHeaders = _tmpResponseHeaders,
            responseStatus = _tmpResponseStatus,
            error = _tmpError,
            responseDefaultType = _tmpResponseDefaultType,
            importantInRequest = _tmpImportantInRequest,
            importantInResponse = _tmpImportantInResponse,
            isViewed = _tmpIsViewed,
            size = _tmpSize,
            sessionIdentifier = _tmpSessionIdentifier,
          )
        } else {
          // No row for this id yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads only id, size and sendTime for every row, newest sendTime first, as one read-only
   * snapshot.
   */
  public override suspend fun getAllForTrim(): List<TrimItem> {
    val _sql: String = "SELECT id, size, sendTime FROM Transactions ORDER BY sendTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions follow the SELECT list: id 0, size 1, sendTime 2. Reordering the query
        // requires changing these.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfSize: Int = 1
        val _columnIndexOfSendTime: Int = 2
        // An empty table gives an empty list.
        val _result: MutableList<TrimItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: TrimItem
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          _item = TrimItem(
            id = _tmpId,
            size = _tmpSize,
            sendTime = _tmpSendTime,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes one row by id in a write transaction; an id with no row deletes nothing and raises no
   * error.
   */
  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM Transactions WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single step runs the DELETE; the number of deleted rows is not returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of Transactions in one statement inside a write transaction. Any open Flow
   * from this class then re-runs and emits an empty result.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM Transactions"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets only the isViewed flag of one row and leaves every other column unchanged; an unknown id
   * changes nothing.
   */
  public override suspend fun updateViewed(id: Long, isViewed: Boolean) {
    val _sql: String = "UPDATE Transactions SET isViewed = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Encoded as 1 or 0, the same encoding the upsert binds and the reads expect.
        val _tmp: Int = if (isViewed) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Index 2 is the WHERE id placeholder; the bind order follows the SQL, flag first and then
        // id.
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose sendTime is strictly less than thresholdTime. With a threshold of
   * 1000, a row sent at 999 is deleted and one sent at 1000 is kept.
   */
  public override suspend fun deleteOlderThan(thresholdTime: Long) {
    val _sql: String = "DELETE FROM Transactions WHERE sendTime < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, thresholdTime)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the IN list at call time because the number of placeholders depends on ids.size. For
   * three ids the SQL becomes DELETE FROM Transactions WHERE id IN (?,?,?).
   */
  public override suspend fun deleteByIds(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Transactions WHERE id IN (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one ? per element, separated by commas, so the placeholder count
    // always equals the list size.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is prepared inside the write transaction, after the SQL text has been fixed
    // for this list.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds ids in list order to indices 1 through n. A duplicate id simply fills two
        // placeholders with the same value and deletes that one row.
        var _argIndex: Int = 1
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each of the three handled constants to its name; a value outside these three throws
   * NoWhenBranchMatchedException. Adding a BodyType constant therefore requires extending both
   * this mapping and the reverse one.
   */
  private fun __BodyType_enumToString(_value: BodyType): String {
    if (_value == BodyType.JSON) return "JSON"
    if (_value == BodyType.IMAGE) return "IMAGE"
    if (_value == BodyType.RAW_TEXT) return "RAW_TEXT"
    throw NoWhenBranchMatchedException()
  }

  /**
   * Inverse of __BodyType_enumToString, matching exact, case-sensitive names only. For example,
   * "json" or a null value throws IllegalArgumentException with the value in the message; the
   * readers check isNull first, so a NULL column never reaches here.
   */
  private fun __BodyType_stringToEnum(_value: String?): BodyType {
    when (_value) {
      "JSON" -> return BodyType.JSON
      "IMAGE" -> return BodyType.IMAGE
      "RAW_TEXT" -> return BodyType.RAW_TEXT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
  }

  /**
   * Returns no provided converter classes, since both converters are constructed directly by the
   * fields of this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
