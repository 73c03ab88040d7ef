/*
 * Stores and reads rows of the act_disagreement_defect table through Room for the
 * ActDisagreementDefectDao contract. The two insert methods share one prepared insert adapter,
 * built once in the constructor, which maps each entity's twenty properties onto an INSERT OR
 * REPLACE statement. The two subscribe methods return Flows that re-run a SELECT and rebuild
 * entities whenever Room sees a write to that table. Because insert, insertDefects and nukeById
 * all write to the same table, any of them makes every active subscription emit a fresh list.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity

/**
 * Implements the DAO over one RoomDatabase handle; every method borrows a connection from it per
 * call and holds no other mutable state, so instances can be shared across coroutines.
 */
@Suppress("UNCHECKED_CAST")
public class ActDisagreementDefectDao_Impl(
  private val __db: RoomDatabase,
) : ActDisagreementDefectDao {
  /**
   * Single insert adapter reused by both insert methods, so the SQL text and the binding order
   * live in one place.
   */
  private val __insertAdapterOfActDisagreementDefectEntity:
      EntityInsertAdapter<ActDisagreementDefectEntity>
  init {
    // The adapter is created before any method can run, which lets insert and insertDefects assume
    // it is ready without null checks.
    this.__insertAdapterOfActDisagreementDefectEntity = object :
        EntityInsertAdapter<ActDisagreementDefectEntity>() {
      // OR REPLACE means a row that clashes on a primary or unique key is deleted and the new one
      // written in its place, so re-inserting an entity with an existing id overwrites it instead
      // of failing. nullif(?, 0) sends an id of 0 to the database as NULL rather than as the
      // number 0.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `act_disagreement_defect` (`id`,`server_id`,`act_details_id`,`plu`,`count`,`available_quantity`,`production_date_time`,`expiration_date_time`,`percent`,`name`,`unit`,`type`,`status`,`comment`,`supplier_name`,`pallet_number`,`pallet_id`,`expiration_unit_count`,`expiration_unit_type`,`act_disagreement_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding positions 1 to 20 follow the column list in the INSERT text one for one. Adding,
      // removing or reordering a column means shifting every index after it.
      protected override fun bind(statement: SQLiteStatement, entity: ActDisagreementDefectEntity) {
        // The id is bound as is; the nullif in the query, not this line, turns 0 into NULL.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.serverId)
        // The entity property actId is written to the act_details_id column, the same column both
        // subscribe queries filter on.
        statement.bindLong(3, entity.actId)
        statement.bindText(4, entity.plu)
        // Nullable columns bind SQL NULL explicitly; the Float is widened to Double because SQLite
        // stores only 64-bit reals, e.g. 2.5f is stored as 2.5.
        val _tmpCount: Float? = entity.count
        if (_tmpCount == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpCount.toDouble())
        }
        // availableQuantity is non-null, so it is always bound as a real with no null branch.
        statement.bindDouble(6, entity.availableQuantity.toDouble())
        val _tmpProductionDateTime: String? = entity.productionDateTime
        if (_tmpProductionDateTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpProductionDateTime)
        }
        statement.bindText(8, entity.expirationDateTime)
        val _tmpPercent: Float? = entity.percent
        if (_tmpPercent == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPercent.toDouble())
        }
        statement.bindText(10, entity.name)
        statement.bindText(11, entity.unit)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpType)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpStatus)
        }
        val _tmpComment: String? = entity.comment
        if (_tmpComment == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpComment)
        }
        val _tmpSupplierName: String? = entity.supplierName
        if (_tmpSupplierName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSupplierName)
        }
        statement.bindText(16, entity.palletNumber)
        statement.bindLong(17, entity.palletId)
        // The Int is widened to Long for SQLite's integer type; reading back narrows it with
        // toInt, so values within Int range survive the round trip unchanged.
        statement.bindLong(18, entity.expirationUnitCount.toLong())
        val _tmpExpirationUnitType: String? = entity.expirationUnitType
        if (_tmpExpirationUnitType == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpExpirationUnitType)
        }
        // act_disagreement_id is bound last, matching its last place in the column list.
        statement.bindLong(20, entity.actDisagreementId)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, suspending instead of blocking the
   * caller's thread.
   */
  public override suspend fun insert(entity: ActDisagreementDefectEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementDefectEntity.insert(_connection, entity)
  }

  /**
   * The whole list is inserted inside one transaction, so a failure on any element rolls back the
   * elements before it as well; an empty list writes nothing.
   */
  public override suspend fun insertDefects(entities: List<ActDisagreementDefectEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementDefectEntity.insert(_connection, entities)
  }

  public override
      /**
       * Emits every defect whose act_details_id equals actId, or an empty list when none match.
       */
      fun subscribeOnDefectListByActId(actId: Long): Flow<List<ActDisagreementDefectEntity>> {
    val _sql: String =
        "SELECT * FROM act_disagreement_defect WHERE act_details_id = ?"
    // The table name array tells Room which table to watch; after each committed write to
    // act_disagreement_defect the block runs again and a new list is emitted.
    return createFlow(__db, false, arrayOf("act_disagreement_defect")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // actId fills the single placeholder at position 1.
        _stmt.bindLong(_argIndex, actId)
        // Columns are looked up by name because SELECT * gives no fixed order; each lookup throws
        // if the column is absent, so a schema without one of these names fails here before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfActId: Int = getColumnIndexOrThrow(_stmt, "act_details_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfAvailableQuantity: Int = getColumnIndexOrThrow(_stmt, "available_quantity")
        val _columnIndexOfProductionDateTime: Int = getColumnIndexOrThrow(_stmt, "production_date_time")
        val _columnIndexOfExpirationDateTime: Int = getColumnIndexOrThrow(_stmt, "expiration_date_time")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "pallet_number")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfExpirationUnitCount: Int = getColumnIndexOrThrow(_stmt, "expiration_unit_count")
        val _columnIndexOfExpirationUnitType: Int = getColumnIndexOrThrow(_stmt, "expiration_unit_type")
        val _columnIndexOfActDisagreementId: Int = getColumnIndexOrThrow(_stmt, "act_disagreement_id")
        val _result: MutableList<ActDisagreementDefectEntity> = mutableListOf()
        // step advances one row at a time and returns false after the last, so zero matches leave
        // the loop unentered.
        while (_stmt.step()) {
          val _item: ActDisagreementDefectEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpActId: Long
          _tmpActId = _stmt.getLong(_columnIndexOfActId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCount: Float?
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null
          } else {
            // Reals come back as Double and are narrowed to Float to match the entity, mirroring
            // the widening in bind.
            _tmpCount = _stmt.getDouble(_columnIndexOfCount).toFloat()
          }
          val _tmpAvailableQuantity: Float
          _tmpAvailableQuantity = _stmt.getDouble(_columnIndexOfAvailableQuantity).toFloat()
          val _tmpProductionDateTime: String?
          if (_stmt.isNull(_columnIndexOfProductionDateTime)) {
            _tmpProductionDateTime = null
          } else {
            _tmpProductionDateTime = _stmt.getText(_columnIndexOfProductionDateTime)
          }
          val _tmpExpirationDateTime: String
          _tmpExpirationDateTime = _stmt.getText(_columnIndexOfExpirationDateTime)
          val _tmpPercent: Float?
          if (_stmt.isNull(_columnIndexOfPercent)) {
            _tmpPercent = null
          } else {
            _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpComment: String?
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment)
          }
          val _tmpSupplierName: String?
          if (_stmt.isNull(_columnIndexOfSupplierName)) {
            _tmpSupplierName = null
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpPalletNumber: String
          _tmpPalletNumber = _stmt.getText(_columnIndexOfPalletNumber)
          val _tmpPalletId: Long
          _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
          val _tmpExpirationUnitCount: Int
          // The stored integer is read as Long and narrowed to Int for the entity's
          // expirationUnitCount.
          _tmpExpirationUnitCount = _stmt.getLong(_columnIndexOfExpirationUnitCount).toInt()
          val _tmpExpirationUnitType: String?
          if (_stmt.isNull(_columnIndexOfExpirationUnitType)) {
            _tmpExpirationUnitType = null
          } else {
            _tmpExpirationUnitType = _stmt.getText(_columnIndexOfExpirationUnitType)
          }
          val _tmpActDisagreementId: Long = _stmt.getLong(_columnIndexOfActDisagreementId)
          // The constructor takes nineteen values in column order; actDisagreementId is not among
          // them.
          _item =
              ActDisagreementDefectEntity(_tmpId,_tmpServerId,_tmpActId,_tmpPlu,_tmpCount,_tmpAvailableQuantity,_tmpProductionDateTime,_tmpExpirationDateTime,_tmpPercent,_tmpName,_tmpUnit,_tmpType,_tmpStatus,_tmpComment,_tmpSupplierName,_tmpPalletNumber,_tmpPalletId,_tmpExpirationUnitCount,_tmpExpirationUnitType)
          // actDisagreementId is assigned after construction because it is a settable property
          // rather than a constructor parameter; skipping this line would leave it at whatever the
          // entity initialises it to.
          _item.actDisagreementId = _tmpActDisagreementId
          _result.add(_item)
        }
        // The list is the block's value and becomes the Flow's next emission.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws, so a failing query does not leak it.
        _stmt.close()
      }
    }
  }

  public override
      /**
       * Narrows the defects of one act to one pallet and one product code; all three values must
       * match exactly for a row to be included.
       */
      fun subscribeOnDefectListByProduct(
    actId: Long,
    palletNumber: String,
    plu: String,
  ): Flow<List<ActDisagreementDefectEntity>> {
    val _sql: String =
        "SELECT * FROM act_disagreement_defect WHERE act_details_id = ? and pallet_number = ? and plu = ?"
    // Watches the same table as subscribeOnDefectListByActId, so a single write refreshes both
    // kinds of subscription.
    return createFlow(__db, false, arrayOf("act_disagreement_defect")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Placeholders are filled in the order they appear in the WHERE clause: actId at 1,
        // palletNumber at 2, plu at 3. Swapping two binds would compare pallet numbers against PLU
        // codes and usually match nothing.
        _stmt.bindLong(_argIndex, actId)
        _argIndex = 2
        _stmt.bindText(_argIndex, palletNumber)
        _argIndex = 3
        _stmt.bindText(_argIndex, plu)
        // Same name-based column lookup as the act-level query; the mapping below must stay in
        // step with it and with the bind order in the insert adapter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfActId: Int = getColumnIndexOrThrow(_stmt, "act_details_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfAvailableQuantity: Int = getColumnIndexOrThrow(_stmt, "available_quantity")
        val _columnIndexOfProductionDateTime: Int = getColumnIndexOrThrow(_stmt, "production_date_time")
        val _columnIndexOfExpirationDateTime: Int = getColumnIndexOrThrow(_stmt, "expiration_date_time")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "pallet_number")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfExpirationUnitCount: Int = getColumnIndexOrThrow(_stmt, "expiration_unit_count")
        val _columnIndexOfExpirationUnitType: Int = getColumnIndexOrThrow(_stmt, "expiration_unit_type")
        val _columnIndexOfActDisagreementId: Int = getColumnIndexOrThrow(_stmt, "act_disagreement_id")
        val _result: MutableList<ActDisagreementDefectEntity> = mutableListOf()
        // Rows are turned into entities exactly as in subscribeOnDefectListByActId; changing the
        // entity's fields means updating both loops and the insert binding.
        while (_stmt.step()) {
          val _item: ActDisagreementDefectEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpActId: Long
          _tmpActId = _stmt.getLong(_columnIndexOfActId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCount: Float?
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null
          } else {
            _tmpCount = _stmt.getDouble(_columnIndexOfCount).toFloat()
          }
          val _tmpAvailableQuantity: Float
          _tmpAvailableQuantity = _stmt.getDouble(_columnIndexOfAvailableQuantity).toFloat()
          val _tmpProductionDateTime: String?
          if (_stmt.isNull(_columnIndexOfProductionDateTime)) {
            _tmpProductionDateTime = null
          } else {
            _tmpProductionDateTime = _stmt.getText(_columnIndexOfProductionDateTime)
          }
          val _tmpExpirationDateTime: String
          _tmpExpirationDateTime = _stmt.getText(_columnIndexOfExpirationDateTime)
          val _tmpPercent: Float?
          if (_stmt.isNull(_columnIndexOfPercent)) {
            _tmpPercent = null
          } else {
            _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpComment: String?
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment)
          }
          val _tmpSupplierName: String?
          if (_stmt.isNull(_columnIndexOfSupplierName)) {
            _tmpSupplierName = null
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpPalletNumber: String
          _tmpPalletNumber = _stmt.getText(_columnIndexOfPalletNumber)
          val _tmpPalletId: Long
          _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
          val _tmpExpirationUnitCount: Int
          _tmpExpirationUnitCount = _stmt.getLong(_columnIndexOfExpirationUnitCount).toInt()
          val _tmpExpirationUnitType: String?
          if (_stmt.isNull(_columnIndexOfExpirationUnitType)) {
            _tmpExpirationUnitType = null
          } else {
            _tmpExpirationUnitType = _stmt.getText(_columnIndexOfExpirationUnitType)
          }
          val _tmpActDisagreementId: Long = _stmt.getLong(_columnIndexOfActDisagreementId)
          // As in the act-level query, the nineteen constructor arguments follow column order and
          // the twentieth value is set afterwards.
          _item =
              ActDisagreementDefectEntity(_tmpId,_tmpServerId,_tmpActId,_tmpPlu,_tmpCount,_tmpAvailableQuantity,_tmpProductionDateTime,_tmpExpirationDateTime,_tmpPercent,_tmpName,_tmpUnit,_tmpType,_tmpStatus,_tmpComment,_tmpSupplierName,_tmpPalletNumber,_tmpPalletId,_tmpExpirationUnitCount,_tmpExpirationUnitType)
          // Without this assignment the returned entity would not carry the stored
          // act_disagreement_id.
          _item.actDisagreementId = _tmpActDisagreementId
          _result.add(_item)
        }
        // An empty list is emitted when no row matches all three filters; the Flow never emits
        // null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes at most one row, since id is matched exactly; an id that does not exist deletes
   * nothing and raises no error. The delete notifies both subscribe Flows.
   */
  public override suspend fun nukeById(defectId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM act_disagreement_defect WHERE id = ?"
    // Prepared inside the performSuspending block so it runs on the borrowed writable connection
    // within the transaction.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindLong(_argIndex, defectId)
      // A DELETE returns no rows, so a single step is enough to execute it; its boolean result is
      // ignored.
      _stmt.step()
    } finally {
      // The statement is closed even if binding or execution throws.
      _stmt.close()
    }
  }

  /**
   * Reports which type converter classes this DAO needs from the database.
   */
  public companion object {
    /**
     * The list is empty because every field maps straight to an SQLite integer, real or text value
     * without conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
