/*
 * Implements the attachment DAO on a RoomDatabase with explicit SQL. Inserts go through one
 * reusable insert adapter. Reads go through a Flow that reruns the query whenever the attachment
 * table changes. Deletes use SQL built at call time with one placeholder per id. Writes run
 * through performSuspending as non-read-only work inside a transaction, and every prepared
 * statement is closed in a finally block.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity

@Suppress("private")
public class ActDisagreementAttachmentDao_Impl(
  __db: RoomDatabase,
) : ActDisagreementAttachmentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfActDisagreementAttachmentEntity:
      EntityInsertAdapter<ActDisagreementAttachmentEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfActDisagreementAttachmentEntity = object :
        EntityInsertAdapter<ActDisagreementAttachmentEntity>() {
      // OR REPLACE deletes any row that clashes on a key and writes the new one; the four
      // placeholders are filled by the bind calls below, in column order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `act_disagreement_attachment` (`id`,`act_details_id`,`file_name`,`file_size`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ActDisagreementAttachmentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.actId)
        statement.bindText(3, entity.fileName)
        statement.bindLong(4, entity.size)
      }
    }
  }

  /**
   * The whole list is written in one transaction, so an exception on any row aborts the batch
   * instead of leaving part of it stored.
   */
  public override suspend fun insertAttachments(entities: List<ActDisagreementAttachmentEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementAttachmentEntity.insert(_connection, entities)
  }

  public override fun subscribeOnAttachmentListByActId(actId: Long):
      Flow<List<ActDisagreementAttachmentEntity>> {
    val _sql: String = "SELECT * FROM act_disagreement_attachment WHERE act_details_id = ?"
    // Room reruns this block each time act_disagreement_attachment is invalidated, so collectors
    // get a fresh full list after every insert or delete.
    return createFlow(__db, false, arrayOf("act_disagreement_attachment")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, actId)
        // Columns are found by name, so the order of SELECT * does not matter; a missing column
        // throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActId: Int = getColumnIndexOrThrow(_stmt, "act_details_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _result: MutableList<ActDisagreementAttachmentEntity> = mutableListOf()
        // step() returns false once the rows run out, so an act with no attachments emits an empty
        // list.
        while (_stmt.step()) {
          val _item: ActDisagreementAttachmentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActId: Long
          _tmpActId = _stmt.getLong(_columnIndexOfActId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          _item = ActDisagreementAttachmentEntity(_tmpId,_tmpActId,_tmpFileName,_tmpSize)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAttachments(attachmentIds: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM act_disagreement_attachment WHERE id in (")
    val _inputSize: Int = attachmentIds.size
    // Adds one comma-separated placeholder per id; for three ids the statement ends in IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order from index 1, matching the placeholders added above.
        for (_item: Long in attachmentIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to a Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
