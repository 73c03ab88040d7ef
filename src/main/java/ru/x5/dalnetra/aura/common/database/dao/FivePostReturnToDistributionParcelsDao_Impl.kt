/*
 * Stores and reads parcel rows in the `fivePostReturnToDistributionParcels` table through Room. An
 * insert adapter built in `init` maps each entity's eleven fields to the numbered parameters of an
 * INSERT OR REPLACE, so a row that clashes with an existing unique key overwrites it rather than
 * failing. `insertAll` and `nukeTable` run on a writable connection inside a transaction.
 * `replaceAll` wraps the interface's default `replaceAll` in one transaction so its steps commit
 * or roll back together. `loadFivePostReturnToDistributionParcels` returns a Flow that re-runs its
 * SELECT each time Room marks the table as changed.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionParcelEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class FivePostReturnToDistributionParcelsDao_Impl(
  __db: RoomDatabase,
) : FivePostReturnToDistributionParcelsDao {
  /**
   * Database handle shared by every query and by the insert adapter's connection use.
   */
  private val __db: RoomDatabase

  /**
   * Built once in `init` and reused for every insert, so the SQL text and the binding order are
   * defined in a single place.
   */
  private val __insertAdapterOfFivePostReturnToDistributionParcelEntity:
      EntityInsertAdapter<FivePostReturnToDistributionParcelEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostReturnToDistributionParcelEntity = object :
        EntityInsertAdapter<FivePostReturnToDistributionParcelEntity>() {
      // The column list order fixes the parameter numbers used in `bind`; adding or moving a
      // column means renumbering every bind call below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `fivePostReturnToDistributionParcels` (`id`,`client_order_id`,`omni_barcode`,`red_indication`,`withdrawal_OLD`,`incident_id`,`point_type`,`localized_point_type`,`partner_name`,`shelf_no`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostReturnToDistributionParcelEntity) {
        // The entity's barcode is written into the `id` column, and it is read back from that
        // column in the query below.
        statement.bindText(1, entity.barcode)
        statement.bindText(2, entity.clientOrderId)
        statement.bindText(3, entity.omniBarcode)
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the reader treats any
        // nonzero value as true.
        val _tmp: Int = if (entity.redIndication) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // Each nullable field is bound as SQL NULL when absent instead of as text, so the reader
        // can tell the value is missing through `isNull`.
        val _tmpWithdrawBefore: String? = entity.withdrawBefore
        if (_tmpWithdrawBefore == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpWithdrawBefore)
        }
        val _tmpIncidentId: String? = entity.incidentId
        if (_tmpIncidentId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpIncidentId)
        }
        statement.bindText(7, entity.pointType)
        val _tmpLocalizedPointType: String? = entity.localizedPointType
        if (_tmpLocalizedPointType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLocalizedPointType)
        }
        val _tmpPartnerName: String? = entity.partnerName
        if (_tmpPartnerName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPartnerName)
        }
        val _tmpShelfNo: String? = entity.shelfNo
        if (_tmpShelfNo == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpShelfNo)
        }
        // The Int position is widened to Long for binding and narrowed back with `toInt` when
        // read; for example, 3 is stored as 3L and read back as 3.
        statement.bindLong(11, entity.position.toLong())
      }
    }
  }

  /**
   * The whole list goes through the adapter in one write transaction, so an exception on any row
   * rolls back the rows already inserted in this call.
   */
  public override suspend fun insertAll(list: List<FivePostReturnToDistributionParcelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostReturnToDistributionParcelEntity.insert(_connection, list)
  }

  /**
   * The `super` call runs the interface's default body; wrapping it here makes its delete and
   * insert steps a single atomic unit.
   */
  public override suspend fun replaceAll(items: List<FivePostReturnToDistributionParcelEntity>): Unit = performInTransactionSuspending(__db) {
    super@FivePostReturnToDistributionParcelsDao_Impl.replaceAll(items)
  }

  public override fun loadFivePostReturnToDistributionParcels(): Flow<List<FivePostReturnToDistributionParcelEntity>> {
    // Rows come back in the order they were stored (replaceAll stores them by position).
    val _sql: String = "SELECT * FROM fivePostReturnToDistributionParcels"
    // Observes only this table; writes to other tables do not re-run the query.
    return createFlow(__db, false, arrayOf("fivePostReturnToDistributionParcels")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per query run; a missing column throws
        // instead of silently reading the wrong value.
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfClientOrderId: Int = getColumnIndexOrThrow(_stmt, "client_order_id")
        val _columnIndexOfOmniBarcode: Int = getColumnIndexOrThrow(_stmt, "omni_barcode")
        val _columnIndexOfRedIndication: Int = getColumnIndexOrThrow(_stmt, "red_indication")
        val _columnIndexOfWithdrawBefore: Int = getColumnIndexOrThrow(_stmt, "withdrawal_OLD")
        val _columnIndexOfIncidentId: Int = getColumnIndexOrThrow(_stmt, "incident_id")
        val _columnIndexOfPointType: Int = getColumnIndexOrThrow(_stmt, "point_type")
        val _columnIndexOfLocalizedPointType: Int = getColumnIndexOrThrow(_stmt, "localized_point_type")
        val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
        val _columnIndexOfShelfNo: Int = getColumnIndexOrThrow(_stmt, "shelf_no")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<FivePostReturnToDistributionParcelEntity> = mutableListOf()
        // Each `step` moves to the next row; the non-null columns are read with `getText`
        // directly, without a null check.
        while (_stmt.step()) {
          val _item: FivePostReturnToDistributionParcelEntity
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpClientOrderId: String
          _tmpClientOrderId = _stmt.getText(_columnIndexOfClientOrderId)
          val _tmpOmniBarcode: String
          _tmpOmniBarcode = _stmt.getText(_columnIndexOfOmniBarcode)
          val _tmpRedIndication: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRedIndication).toInt()
          _tmpRedIndication = _tmp != 0
          val _tmpWithdrawBefore: String?
          if (_stmt.isNull(_columnIndexOfWithdrawBefore)) {
            _tmpWithdrawBefore = null
          } else {
            _tmpWithdrawBefore = _stmt.getText(_columnIndexOfWithdrawBefore)
          }
          val _tmpIncidentId: String?
          if (_stmt.isNull(_columnIndexOfIncidentId)) {
            _tmpIncidentId = null
          } else {
            _tmpIncidentId = _stmt.getText(_columnIndexOfIncidentId)
          }
          val _tmpPointType: String
          _tmpPointType = _stmt.getText(_columnIndexOfPointType)
          val _tmpLocalizedPointType: String?
          if (_stmt.isNull(_columnIndexOfLocalizedPointType)) {
            _tmpLocalizedPointType = null
          } else {
            _tmpLocalizedPointType = _stmt.getText(_columnIndexOfLocalizedPointType)
          }
          val _tmpPartnerName: String?
          if (_stmt.isNull(_columnIndexOfPartnerName)) {
            _tmpPartnerName = null
          } else {
            _tmpPartnerName = _stmt.getText(_columnIndexOfPartnerName)
          }
          val _tmpShelfNo: String?
          if (_stmt.isNull(_columnIndexOfShelfNo)) {
            _tmpShelfNo = null
          } else {
            _tmpShelfNo = _stmt.getText(_columnIndexOfShelfNo)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _item = FivePostReturnToDistributionParcelEntity(_tmpBarcode,_tmpClientOrderId,_tmpOmniBarcode,_tmpRedIndication,_tmpWithdrawBefore,_tmpIncidentId,_tmpPointType,_tmpLocalizedPointType,_tmpPartnerName,_tmpShelfNo,_tmpPosition)
          _result.add(_item)
        }
        // An empty table yields an empty list, never null.
        _result
      } finally {
        // Closing in `finally` releases the statement even if reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    // With no WHERE clause this removes every row in the table.
    val _sql: String = "DELETE FROM fivePostReturnToDistributionParcels"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One `step` is enough to run a DELETE, because it returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps to text, integer or boolean directly, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
