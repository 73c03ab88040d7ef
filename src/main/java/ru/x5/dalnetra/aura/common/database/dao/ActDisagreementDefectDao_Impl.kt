/*
 * Stores, watches and deletes rows of the act_disagreement_defect table through a Room database.
 * All writes go through one insert adapter built in init, which binds twenty entity fields into an
 * INSERT OR REPLACE statement, so a row that conflicts on a key is overwritten rather than
 * rejected. The two subscribe methods return Flows that run a SELECT, map each row back into an
 * entity by column name, and run again after the act_disagreement_defect table changes. Inserts
 * and the delete run as suspending write calls, and the database handle is the only shared state.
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

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity

@Suppress("UNCHECKED_CAST")
public class ActDisagreementDefectDao_Impl(
  __db: RoomDatabase,
) : ActDisagreementDefectDao {
  /**
   * Database handle used by every method; each call borrows a connection from it only for the
   * length of one operation.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertDefects, so the SQL text and bind order
   * exist in one place for single and batch writes.
   */
  private val __insertAdapterOfActDisagreementDefectEntity:
      EntityInsertAdapter<ActDisagreementDefectEntity>

  /**
   * Both fields are assigned here rather than at declaration, so they are set before any DAO
   * method can run.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfActDisagreementDefectEntity = object :
        EntityInsertAdapter<ActDisagreementDefectEntity>() {
      // nullif(?, 0) lets an id of 0 be auto-generated
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `act_disagreement_defect` (`id`,`server_id`,`act_id`,`product_plu`,`count`,`available_quantity`,`production_date_time`,`expiration_date_time`,`percent`,`name`,`unit`,`type`,`status`,`comment`,`supplier_name`,`product_pallet_number`,`pallet_id`,`expiration_unit_count`,`expiration_unit_type`,`act_disagreement_details_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 20 must follow the column order in the INSERT text exactly. Adding or
      // reordering a column means renumbering every call below.
      protected override fun bind(statement: SQLiteStatement, entity: ActDisagreementDefectEntity) {
        // An id of 0 becomes NULL through nullif, so SQLite assigns a new row id. Any other id,
        // say 7, is stored as given, and OR REPLACE deletes an existing row that conflicts on it
        // before inserting.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.serverId)
        statement.bindLong(3, entity.actId)
        statement.bindText(4, entity.plu)
        // count is nullable, so NULL is bound explicitly. Otherwise the Float is widened to
        // Double, because the statement binds real numbers only as doubles.
        val _tmpCount: Float? = entity.count
        if (_tmpCount == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpCount.toDouble())
        }
        // availableQuantity is non-null and always bound. A value such as 2.5f goes in as 2.5 with
        // no null check.
        statement.bindDouble(6, entity.availableQuantity.toDouble())
        val _tmpProductionDateTime: String? = entity.productionDateTime
        if (_tmpProductionDateTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpProductionDateTime)
        }
        // expirationDateTime is bound directly, unlike productionDateTime, because the entity
        // field is non-null.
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
        // The Int count is widened to Long for binding. On read it is narrowed back with toInt, so
        // any Int value survives the round trip unchanged.
        statement.bindLong(18, entity.expirationUnitCount.toLong())
        val _tmpExpirationUnitType: String? = entity.expirationUnitType
        if (_tmpExpirationUnitType == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpExpirationUnitType)
        }
        // actDisagreementDetailsId is bound last, at position 20. On read it is set after
        // construction rather than passed to the constructor.
        statement.bindLong(20, entity.actDisagreementDetailsId)
      }
    }
  }

  /**
   * The flags mark this as a write, not read-only, run inside a transaction. An existing row with
   * the same id is replaced, not duplicated.
   */
  public override suspend fun insert(entity: ActDisagreementDefectEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementDefectEntity.insert(_connection, entity)
  }

  /**
   * The whole list is written in one transaction, so an exception on any row rolls back the rows
   * before it. An empty list writes nothing.
   */
  public override suspend fun insertDefects(entities: List<ActDisagreementDefectEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementDefectEntity.insert(_connection, entities)
  }

  /**
   * Emits every defect with the given act_id, re-queried whenever the table changes. An act with
   * no defects emits an empty list rather than completing.
   */
  public override fun subscribeOnDefectListByActId(actId: Long): Flow<List<ActDisagreementDefectEntity>> {
    val _sql: String = "select * from act_disagreement_defect where act_id = ?"
    // The block runs when the Flow is collected and again after each invalidation of the listed
    // table. Each run builds a brand-new list, so earlier emissions are never mutated.
    return createFlow(__db, false, arrayOf("act_disagreement_defect")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared per run and closed in finally, even when a column lookup or a
      // row mapping throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, actId)
        // Indexes are resolved by name once per run, before stepping. With select *, a renamed or
        // missing column throws here instead of reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfActId: Int = getColumnIndexOrThrow(_stmt, "act_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "product_plu")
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
        val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "product_pallet_number")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfExpirationUnitCount: Int = getColumnIndexOrThrow(_stmt, "expiration_unit_count")
        val _columnIndexOfExpirationUnitType: Int = getColumnIndexOrThrow(_stmt, "expiration_unit_type")
        val _columnIndexOfActDisagreementDetailsId: Int = getColumnIndexOrThrow(_stmt,
            "act_disagreement_details_id")
        val _result: MutableList<ActDisagreementDefectEntity> = mutableListOf()
        // step returns true while a row is available, so the loop maps one row per iteration and
        // stops after the last row.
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
          // Nullable REAL columns are checked with isNull first, because reading NULL as a double
          // yields 0.0 and would make an absent count look like zero.
          val _tmpCount: Float?
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null
          } else {
            _tmpCount = _stmt.getDouble(_columnIndexOfCount).toFloat()
          }
          val _tmpAvailableQuantity: Float
          // Stored as a double and narrowed to Float, so digits beyond Float precision are dropped
          // on read.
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
          // The constructor takes nineteen values in this exact order. Swapping two adjacent
          // String arguments, such as name and unit, would still compile but would silently mix up
          // fields.
          _item =
              ActDisagreementDefectEntity(_tmpId,_tmpServerId,_tmpActId,_tmpPlu,_tmpCount,_tmpAvailableQuantity,_tmpProductionDateTime,_tmpExpirationDateTime,_tmpPercent,_tmpName,_tmpUnit,_tmpType,_tmpStatus,_tmpComment,_tmpSupplierName,_tmpPalletNumber,_tmpPalletId,_tmpExpirationUnitCount,_tmpExpirationUnitType)
          // Assigned after construction because this field is not a constructor parameter. It is
          // read from the same row as the other values.
          _item.actDisagreementDetailsId = _stmt.getLong(_columnIndexOfActDisagreementDetailsId)
          _result.add(_item)
        }
        // The finished list is the value the Flow emits for this run.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as subscribeOnDefectListByActId, narrowed to one product on one pallet within an
   * act. Any column change must be mirrored in both mapping blocks.
   */
  public override fun subscribeOnDefectListByProduct(
    actId: Long,
    palletNumber: String,
    plu: String,
  ): Flow<List<ActDisagreementDefectEntity>> {
    // The three placeholders are bound in order: act_id, product_pallet_number, product_plu. The
    // argument indexes 1 to 3 below must keep that order.
    val _sql: String = "select * from act_disagreement_defect where act_id = ? and product_pallet_number = ? and product_plu = ?"
    // The Flow watches the whole table, so a change to any act's defects re-runs this query, even
    // when the filtered result is unchanged.
    return createFlow(__db, false, arrayOf("act_disagreement_defect")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, actId)
        _argIndex = 2
        _stmt.bindText(_argIndex, palletNumber)
        _argIndex = 3
        _stmt.bindText(_argIndex, plu)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfActId: Int = getColumnIndexOrThrow(_stmt, "act_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "product_plu")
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
        val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "product_pallet_number")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfExpirationUnitCount: Int = getColumnIndexOrThrow(_stmt, "expiration_unit_count")
        val _columnIndexOfExpirationUnitType: Int = getColumnIndexOrThrow(_stmt, "expiration_unit_type")
        val _columnIndexOfActDisagreementDetailsId: Int = getColumnIndexOrThrow(_stmt,
            "act_disagreement_details_id")
        val _result: MutableList<ActDisagreementDefectEntity> = mutableListOf()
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
          // Nineteen constructor values, as in the act-id query. actDisagreementDetailsId is again
          // set separately, just after.
          _item =
              ActDisagreementDefectEntity(_tmpId,_tmpServerId,_tmpActId,_tmpPlu,_tmpCount,_tmpAvailableQuantity,_tmpProductionDateTime,_tmpExpirationDateTime,_tmpPercent,_tmpName,_tmpUnit,_tmpType,_tmpStatus,_tmpComment,_tmpSupplierName,_tmpPalletNumber,_tmpPalletId,_tmpExpirationUnitCount,_tmpExpirationUnitType)
          _item.actDisagreementDetailsId = _stmt.getLong(_columnIndexOfActDisagreementDetailsId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row whose primary id matches, inside a write transaction. An id with no row
   * deletes nothing and raises no error.
   */
  public override suspend fun nukeById(defectId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM act_disagreement_defect WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, defectId)
      // A single step executes the DELETE. No rows come back and the result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters returns an empty list, because every entity field in this file binds and
   * reads as plain Long, Double or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
