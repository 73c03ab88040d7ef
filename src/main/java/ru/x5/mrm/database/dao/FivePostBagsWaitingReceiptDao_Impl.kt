package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FivePostBagsWaitingReceiptDao_Impl(
  __db: RoomDatabase,
) : FivePostBagsWaitingReceiptDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFivePostBagWaitingReceiptEntity:
      EntityInsertAdapter<FivePostBagWaitingReceiptEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostBagWaitingReceiptEntity = object : EntityInsertAdapter<FivePostBagWaitingReceiptEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_bag_waiting_receipt_table` (`id`,`masked_barcode`,`localized_point_type`,`cargoes_count`,`sender_location_id`,`store_planned_arrival_date_time`,`warehouse_name`,`incident_number`,`tag_value`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostBagWaitingReceiptEntity) {
        statement.bindText(1, entity.barcode)
        statement.bindText(2, entity.maskedBarcode)
        statement.bindText(3, entity.localizedPointType)
        statement.bindLong(4, entity.cargoesCount.toLong())
        val _tmpSenderLocationId: String? = entity.senderLocationId
        if (_tmpSenderLocationId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSenderLocationId)
        }
        val _tmpStorePlannedArrivalDateTime: String? = entity.storePlannedArrivalDateTime
        if (_tmpStorePlannedArrivalDateTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStorePlannedArrivalDateTime)
        }
        val _tmpWarehouseName: String? = entity.warehouseName
        if (_tmpWarehouseName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpWarehouseName)
        }
        val _tmpIncidentNumber: String? = entity.incidentNumber
        if (_tmpIncidentNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpIncidentNumber)
        }
        val _tmpTagValue: String? = entity.tagValue
        if (_tmpTagValue == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTagValue)
        }
        statement.bindLong(10, entity.position.toLong())
      }
    }
  }

  public override suspend fun insert(items: List<FivePostBagWaitingReceiptEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostBagWaitingReceiptEntity.insert(_connection, items)
  }

  public override suspend fun replaceAll(items: List<FivePostBagWaitingReceiptEntity>): Unit = performInTransactionSuspending(__db) {
    super@FivePostBagsWaitingReceiptDao_Impl.replaceAll(items)
  }

  public override fun loadBagsWaitingForReceipt(): Flow<List<FivePostBagWaitingReceiptEntity>> {
    val _sql: String = "SELECT * FROM five_post_bag_waiting_receipt_table"
    return createFlow(__db, true, arrayOf("five_post_bag_waiting_receipt_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMaskedBarcode: Int = getColumnIndexOrThrow(_stmt, "masked_barcode")
        val _columnIndexOfLocalizedPointType: Int = getColumnIndexOrThrow(_stmt, "localized_point_type")
        val _columnIndexOfCargoesCount: Int = getColumnIndexOrThrow(_stmt, "cargoes_count")
        val _columnIndexOfSenderLocationId: Int = getColumnIndexOrThrow(_stmt, "sender_location_id")
        val _columnIndexOfStorePlannedArrivalDateTime: Int = getColumnIndexOrThrow(_stmt, "store_planned_arrival_date_time")
        val _columnIndexOfWarehouseName: Int = getColumnIndexOrThrow(_stmt, "warehouse_name")
        val _columnIndexOfIncidentNumber: Int = getColumnIndexOrThrow(_stmt, "incident_number")
        val _columnIndexOfTagValue: Int = getColumnIndexOrThrow(_stmt, "tag_value")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<FivePostBagWaitingReceiptEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FivePostBagWaitingReceiptEntity
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpMaskedBarcode: String
          _tmpMaskedBarcode = _stmt.getText(_columnIndexOfMaskedBarcode)
          val _tmpLocalizedPointType: String
          _tmpLocalizedPointType = _stmt.getText(_columnIndexOfLocalizedPointType)
          val _tmpCargoesCount: Int
          _tmpCargoesCount = _stmt.getLong(_columnIndexOfCargoesCount).toInt()
          val _tmpSenderLocationId: String?
          if (_stmt.isNull(_columnIndexOfSenderLocationId)) {
            _tmpSenderLocationId = null
          } else {
            _tmpSenderLocationId = _stmt.getText(_columnIndexOfSenderLocationId)
          }
          val _tmpStorePlannedArrivalDateTime: String?
          if (_stmt.isNull(_columnIndexOfStorePlannedArrivalDateTime)) {
            _tmpStorePlannedArrivalDateTime = null
          } else {
            _tmpStorePlannedArrivalDateTime = _stmt.getText(_columnIndexOfStorePlannedArrivalDateTime)
          }
          val _tmpWarehouseName: String?
          if (_stmt.isNull(_columnIndexOfWarehouseName)) {
            _tmpWarehouseName = null
          } else {
            _tmpWarehouseName = _stmt.getText(_columnIndexOfWarehouseName)
          }
          val _tmpIncidentNumber: String?
          if (_stmt.isNull(_columnIndexOfIncidentNumber)) {
            _tmpIncidentNumber = null
          } else {
            _tmpIncidentNumber = _stmt.getText(_columnIndexOfIncidentNumber)
          }
          val _tmpTagValue: String?
          if (_stmt.isNull(_columnIndexOfTagValue)) {
            _tmpTagValue = null
          } else {
            _tmpTagValue = _stmt.getText(_columnIndexOfTagValue)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _item = FivePostBagWaitingReceiptEntity(_tmpBarcode,_tmpMaskedBarcode,_tmpLocalizedPointType,_tmpCargoesCount,_tmpSenderLocationId,_tmpStorePlannedArrivalDateTime,_tmpWarehouseName,_tmpIncidentNumber,_tmpTagValue,_tmpPosition)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM five_post_bag_waiting_receipt_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
