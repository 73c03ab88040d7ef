/*
 * Implements FivePostReturnToDistributionParcelsDao over Room for the
 * five_post_return_to_distribution_parcels table. An insert adapter, built once in init, maps each
 * FivePostReturnToDistributionParcelEntity onto the table's eleven columns, and insertAll feeds
 * batches through it. replaceAll runs the interface's default body inside one transaction.
 * loadFivePostReturnToDistributionParcels turns the table into a Flow that re-queries on every
 * change and rebuilds entities column by column in id order, and nukeTable empties the table. The
 * only state is the database handle and the adapter, both set once in init.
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
import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity

@Suppress(names = ["SENSELESS_COMPARISON", "FINAL_UPPER_BOUND", "UnusedReceiverParameter", "USELESS_CAST", "RedundantVisibilityModifier", "LocalVariableName", "REMOVAL_OF_CURLY_BRACES_FROM_IMPORT", "DEPRECATION", "KotlinRedundantDiagnosticSuppress"])
public class FivePostReturnToDistributionParcelsDao_Impl(
  __db: RoomDatabase,
) : FivePostReturnToDistributionParcelsDao {
  private val __db: RoomDatabase

  /**
   * Reused for every insert. Its SQL uses INSERT OR REPLACE, so a row that clashes on a unique or
   * primary key is removed and the new row is written in its place.
   */
  private val __insertAdapterOfFivePostReturnToDistributionParcelEntity:
      EntityInsertAdapter<FivePostReturnToDistributionParcelEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostReturnToDistributionParcelEntity = object :
        EntityInsertAdapter<FivePostReturnToDistributionParcelEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `five_post_return_to_distribution_parcels` (`id`,`client_order_id`,`omni_barcode`,`red_indication`,`withdrawal_OLD`,`incident_id`,`point_type`,`localized_point_type`,`partner_name`,`shelf_no`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes 1 to 11 follow the column list in createQuery, so reordering one side
      // without the other stores values in the wrong columns. barcode is stored in the id column
      // and withdrawBefore in withdrawal_OLD.
      protected override fun bind(statement: SQLiteStatement,
          entity: FivePostReturnToDistributionParcelEntity) {
        statement.bindText(1, entity.barcode)
        statement.bindText(2, entity.clientOrderId)
        statement.bindText(3, entity.omniBarcode)
        // SQLite has no boolean type, so redIndication is stored as 1 for true and 0 for false.
        // The reader treats any non-zero value as true.
        val _tmp: Int = if (entity.redIndication) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmpWithdrawBefore: String? = entity.withdrawBefore
        // Each nullable field is bound with bindNull when absent, which leaves NULL in the column
        // rather than text.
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
        // position is widened from Int to Long for bindLong, and the reader narrows it back with
        // toInt.
        statement.bindLong(11, entity.position.toLong())
      }
    }
  }

  /**
   * The arguments mark this as a write (not read-only) run inside a transaction, so the whole list
   * is inserted or rolled back together.
   */
  public override suspend fun insertAll(list: List<FivePostReturnToDistributionParcelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostReturnToDistributionParcelEntity.insert(_connection, list)
  }

  /**
   * Runs the interface's default replaceAll body inside one transaction, so its steps commit or
   * roll back as a unit.
   */
  public override suspend fun replaceAll(items: List<FivePostReturnToDistributionParcelEntity>): Unit = performInTransactionSuspending(__db) {
    super@FivePostReturnToDistributionParcelsDao_Impl.replaceAll(items)
  }

  public override fun loadFivePostReturnToDistributionParcels(): Flow<List<FivePostReturnToDistributionParcelEntity>> {
    val _sql: String = "select * from five_post_return_to_distribution_parcels order by id asc"
    // The table-name array tells Room which table to watch, and each change to it re-runs the
    // block and emits a fresh list. The false argument means the read is not wrapped in a
    // transaction.
    return createFlow(__db, false, arrayOf("five_post_return_to_distribution_parcels")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, not position, so SELECT * stays correct if the column order
        // changes. A missing column throws instead of reading the wrong data.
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
        // An empty table yields an empty list, never null.
        val _result: MutableList<FivePostReturnToDistributionParcelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FivePostReturnToDistributionParcelEntity
          val _tmpBarcode: String
          // Non-null columns are read without an isNull check. The values are passed to the
          // constructor in the entity's parameter order.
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
          // toInt keeps only the low 32 bits, so a stored 2147483648 comes back as -2147483648.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _item = FivePostReturnToDistributionParcelEntity(_tmpBarcode,_tmpClientOrderId,_tmpOmniBarcode,_tmpRedIndication,_tmpWithdrawBefore,_tmpIncidentId,_tmpPointType,_tmpLocalizedPointType,_tmpPartnerName,_tmpShelfNo,_tmpPosition)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in a write transaction. Flows watching the table then emit an empty list.
   */
  public override suspend fun nukeTable(): Unit {
    val _sql: String = "delete from five_post_return_to_distribution_parcels"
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
     * The list is empty because every field maps directly to text or an integer without a type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
