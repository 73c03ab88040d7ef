package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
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
import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryUnscannedParcelEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FivePostInventoryDao_Impl(
  __db: RoomDatabase,
) : FivePostInventoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFivePostInventoryEntity: EntityInsertAdapter<FivePostInventoryEntity>

  private val __insertAdapterOfFivePostInventoryUnscannedParcelEntity:
      EntityInsertAdapter<FivePostInventoryUnscannedParcelEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostInventoryEntity = FivePostInventoryInsertAdapter()
    this.__insertAdapterOfFivePostInventoryUnscannedParcelEntity = FivePostInventoryUnscannedParcelInsertAdapter()
  }

  public override suspend fun insert(entity: FivePostInventoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostInventoryEntity.insert(_connection, entity)
  }

  public override suspend fun insertUnscannedParcelEntities(list: List<FivePostInventoryUnscannedParcelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostInventoryUnscannedParcelEntity.insert(_connection, list)
  }

  public override suspend fun replaceAllUnscannedParcelEntities(list: List<FivePostInventoryUnscannedParcelEntity>): Unit = performInTransactionSuspending(__db) {
    super@FivePostInventoryDao_Impl.replaceAllUnscannedParcelEntities(list)
  }

  public override fun loadActiveInventory(): Flow<FivePostInventoryEntity?> {
    val _sql: String = "SELECT * FROM five_post_inventory_table LIMIT 1"
    return createFlow(__db, false, arrayOf("five_post_inventory_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: FivePostInventoryEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesFivePostInventoryEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun loadUnscannedParcels(): Flow<List<FivePostInventoryUnscannedParcelEntity>> {
    val _sql: String = "SELECT * FROM five_post_inventory_unscanned_parcel_table"
    return createFlow(__db, false, arrayOf("five_post_inventory_unscanned_parcel_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<FivePostInventoryUnscannedParcelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FivePostInventoryUnscannedParcelEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesFivePostInventoryUnscannedParcelEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeUnscannedParcelsTable() {
    val _sql: String = "DELETE FROM five_post_inventory_unscanned_parcel_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTableCascaded() {
    val _sql: String = "DELETE FROM five_post_inventory_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesFivePostInventoryEntity(statement: SQLiteStatement): FivePostInventoryEntity {
    val _entity: FivePostInventoryEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfAddress: Int = getColumnIndex(statement, "address")
    val _columnIndexOfAllCargoes: Int = getColumnIndex(statement, "all_cargoes")
    val _columnIndexOfFactCargoes: Int = getColumnIndex(statement, "fact_cargoes")
    val _columnIndexOfInitiator: Int = getColumnIndex(statement, "initiator")
    val _columnIndexOfClosedAt: Int = getColumnIndex(statement, "closed_at")
    val _columnIndexOfExpireAt: Int = getColumnIndex(statement, "expire_at")
    val _columnIndexOfSerialNo: Int = getColumnIndex(statement, "serial_no")
    val _columnIndexOfStartedAt: Int = getColumnIndex(statement, "started_at")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfLostCargoes: Int = getColumnIndex(statement, "lost_cargoes")
    val _columnIndexOfPickedUpCargoes: Int = getColumnIndex(statement, "picked_up_cargoes")
    val _columnIndexOfResortCargoes: Int = getColumnIndex(statement, "resort_cargoes")
    val _columnIndexOfStoreId: Int = getColumnIndex(statement, "store_id")
    val _columnIndexOfTobaccoId: Int = getColumnIndex(statement, "tobacco_id")
    val _columnIndexOfUnscannedCargoCount: Int = getColumnIndex(statement, "unscanned_cargo_count")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpAddress: String
    if (_columnIndexOfAddress == -1) {
      error("Missing column 'address' for a NON-NULL value, column not found in result.")
    } else {
      _tmpAddress = statement.getText(_columnIndexOfAddress)
    }
    val _tmpAllCargoes: Int
    if (_columnIndexOfAllCargoes == -1) {
      _tmpAllCargoes = 0
    } else {
      _tmpAllCargoes = statement.getLong(_columnIndexOfAllCargoes).toInt()
    }
    val _tmpFactCargoes: Int
    if (_columnIndexOfFactCargoes == -1) {
      _tmpFactCargoes = 0
    } else {
      _tmpFactCargoes = statement.getLong(_columnIndexOfFactCargoes).toInt()
    }
    val _tmpInitiator: String?
    if (_columnIndexOfInitiator == -1) {
      _tmpInitiator = null
    } else {
      if (statement.isNull(_columnIndexOfInitiator)) {
        _tmpInitiator = null
      } else {
        _tmpInitiator = statement.getText(_columnIndexOfInitiator)
      }
    }
    val _tmpClosedAt: String?
    if (_columnIndexOfClosedAt == -1) {
      _tmpClosedAt = null
    } else {
      if (statement.isNull(_columnIndexOfClosedAt)) {
        _tmpClosedAt = null
      } else {
        _tmpClosedAt = statement.getText(_columnIndexOfClosedAt)
      }
    }
    val _tmpExpireAt: String?
    if (_columnIndexOfExpireAt == -1) {
      _tmpExpireAt = null
    } else {
      if (statement.isNull(_columnIndexOfExpireAt)) {
        _tmpExpireAt = null
      } else {
        _tmpExpireAt = statement.getText(_columnIndexOfExpireAt)
      }
    }
    val _tmpSerialNo: Int
    if (_columnIndexOfSerialNo == -1) {
      _tmpSerialNo = 0
    } else {
      _tmpSerialNo = statement.getLong(_columnIndexOfSerialNo).toInt()
    }
    val _tmpStartedAt: String
    if (_columnIndexOfStartedAt == -1) {
      error("Missing column 'started_at' for a NON-NULL value, column not found in result.")
    } else {
      _tmpStartedAt = statement.getText(_columnIndexOfStartedAt)
    }
    val _tmpStatus: String
    if (_columnIndexOfStatus == -1) {
      error("Missing column 'status' for a NON-NULL value, column not found in result.")
    } else {
      _tmpStatus = statement.getText(_columnIndexOfStatus)
    }
    val _tmpType: String
    if (_columnIndexOfType == -1) {
      error("Missing column 'type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpType = statement.getText(_columnIndexOfType)
    }
    val _tmpLostCargoes: Int
    if (_columnIndexOfLostCargoes == -1) {
      _tmpLostCargoes = 0
    } else {
      _tmpLostCargoes = statement.getLong(_columnIndexOfLostCargoes).toInt()
    }
    val _tmpPickedUpCargoes: Int
    if (_columnIndexOfPickedUpCargoes == -1) {
      _tmpPickedUpCargoes = 0
    } else {
      _tmpPickedUpCargoes = statement.getLong(_columnIndexOfPickedUpCargoes).toInt()
    }
    val _tmpResortCargoes: Int
    if (_columnIndexOfResortCargoes == -1) {
      _tmpResortCargoes = 0
    } else {
      _tmpResortCargoes = statement.getLong(_columnIndexOfResortCargoes).toInt()
    }
    val _tmpStoreId: String
    if (_columnIndexOfStoreId == -1) {
      error("Missing column 'store_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpStoreId = statement.getText(_columnIndexOfStoreId)
    }
    val _tmpTobaccoId: String?
    if (_columnIndexOfTobaccoId == -1) {
      _tmpTobaccoId = null
    } else {
      if (statement.isNull(_columnIndexOfTobaccoId)) {
        _tmpTobaccoId = null
      } else {
        _tmpTobaccoId = statement.getText(_columnIndexOfTobaccoId)
      }
    }
    val _tmpUnscannedCargoCount: Int
    if (_columnIndexOfUnscannedCargoCount == -1) {
      _tmpUnscannedCargoCount = 0
    } else {
      _tmpUnscannedCargoCount = statement.getLong(_columnIndexOfUnscannedCargoCount).toInt()
    }
    _entity = FivePostInventoryEntity(_tmpId,_tmpAddress,_tmpAllCargoes,_tmpFactCargoes,_tmpInitiator,_tmpClosedAt,_tmpExpireAt,_tmpSerialNo,_tmpStartedAt,_tmpStatus,_tmpType,_tmpLostCargoes,_tmpPickedUpCargoes,_tmpResortCargoes,_tmpStoreId,_tmpTobaccoId,_tmpUnscannedCargoCount)
    return _entity
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesFivePostInventoryUnscannedParcelEntity(statement: SQLiteStatement): FivePostInventoryUnscannedParcelEntity {
    val _entity: FivePostInventoryUnscannedParcelEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfPosition: Int = getColumnIndex(statement, "position")
    val _columnIndexOfClientOrderId: Int = getColumnIndex(statement, "client_order_id")
    val _columnIndexOfOmniBarcode: Int = getColumnIndex(statement, "omni_barcode")
    val _columnIndexOfPartnerBarcode: Int = getColumnIndex(statement, "partner_barcode")
    val _columnIndexOfPartnerName: Int = getColumnIndex(statement, "partner_name")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpPosition: Int
    if (_columnIndexOfPosition == -1) {
      _tmpPosition = 0
    } else {
      _tmpPosition = statement.getLong(_columnIndexOfPosition).toInt()
    }
    val _tmpClientOrderId: String
    if (_columnIndexOfClientOrderId == -1) {
      error("Missing column 'client_order_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpClientOrderId = statement.getText(_columnIndexOfClientOrderId)
    }
    val _tmpOmniBarcode: String
    if (_columnIndexOfOmniBarcode == -1) {
      error("Missing column 'omni_barcode' for a NON-NULL value, column not found in result.")
    } else {
      _tmpOmniBarcode = statement.getText(_columnIndexOfOmniBarcode)
    }
    val _tmpPartnerBarcode: String
    if (_columnIndexOfPartnerBarcode == -1) {
      error("Missing column 'partner_barcode' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPartnerBarcode = statement.getText(_columnIndexOfPartnerBarcode)
    }
    val _tmpPartnerName: String
    if (_columnIndexOfPartnerName == -1) {
      error("Missing column 'partner_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPartnerName = statement.getText(_columnIndexOfPartnerName)
    }
    _entity = FivePostInventoryUnscannedParcelEntity(_tmpId,_tmpPosition,_tmpClientOrderId,_tmpOmniBarcode,_tmpPartnerBarcode,_tmpPartnerName)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
