package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostInventoryParcelEntity
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.database.entities.wrapper.FivePostInventoryWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FivePostInventoryDao_Impl(
  __db: RoomDatabase,
) : FivePostInventoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFivePostInventoryUnscannedParcelEntity:
      EntityInsertAdapter<FivePostInventoryUnscannedParcelEntity>

  private val __insertAdapterOfFivePostInventoryEntity: EntityInsertAdapter<FivePostInventoryEntity>

  private val __insertAdapterOfFivePostInventoryParcelEntity:
      EntityInsertAdapter<FivePostInventoryParcelEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostInventoryUnscannedParcelEntity = object : EntityInsertAdapter<FivePostInventoryUnscannedParcelEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_inventory_unscanned_parcel_table` (`id`,`position`,`client_order_id`,`omni_barcode`,`partner_barcode`,`partner_name`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostInventoryUnscannedParcelEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.position.toLong())
        statement.bindText(3, entity.clientOrderId)
        statement.bindText(4, entity.omniBarcode)
        statement.bindText(5, entity.partnerBarcode)
        statement.bindText(6, entity.partnerName)
      }
    }
    this.__insertAdapterOfFivePostInventoryEntity = object : EntityInsertAdapter<FivePostInventoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_inventory_table` (`id`,`address`,`all_cargoes`,`fact_cargoes`,`initiator`,`closed_at`,`expire_at`,`serial_no`,`started_at`,`status`,`type`,`lost_cargoes`,`picked_up_cargoes`,`resort_cargoes`,`store_id`,`tobacco_id`,`unscanned_cargo_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostInventoryEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.address)
        statement.bindLong(3, entity.allCargoes.toLong())
        statement.bindLong(4, entity.factCargoes.toLong())
        val _tmpInitiator: String? = entity.initiator
        if (_tmpInitiator == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpInitiator)
        }
        val _tmpClosedAt: String? = entity.closedAt
        if (_tmpClosedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpClosedAt)
        }
        val _tmpExpireAt: String? = entity.expireAt
        if (_tmpExpireAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpExpireAt)
        }
        statement.bindLong(8, entity.serialNo.toLong())
        statement.bindText(9, entity.startedAt)
        statement.bindText(10, entity.status)
        statement.bindText(11, entity.type)
        statement.bindLong(12, entity.lostCargoes.toLong())
        statement.bindLong(13, entity.pickedUpCargoes.toLong())
        statement.bindLong(14, entity.resortCargoes.toLong())
        statement.bindText(15, entity.storeId)
        val _tmpTobaccoId: String? = entity.tobaccoId
        if (_tmpTobaccoId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTobaccoId)
        }
        statement.bindLong(17, entity.unscannedCargoCount.toLong())
      }
    }
    this.__insertAdapterOfFivePostInventoryParcelEntity = object : EntityInsertAdapter<FivePostInventoryParcelEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_inventory_parcel_table` (`id`,`position`,`inventory_id`,`announcement_id`,`cargo_id`,`close_cargo_status`,`incident_id`,`incident_num`,`initial_cargo_status`,`last_update_time`,`pickup_cargo_id`,`problem_type`,`scan_id`,`scan_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostInventoryParcelEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.position.toLong())
        statement.bindText(3, entity.inventoryId)
        val _tmpAnnouncementId: String? = entity.announcementId
        if (_tmpAnnouncementId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAnnouncementId)
        }
        val _tmpCargoId: String? = entity.cargoId
        if (_tmpCargoId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCargoId)
        }
        val _tmpCloseCargoStatus: String? = entity.closeCargoStatus
        if (_tmpCloseCargoStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCloseCargoStatus)
        }
        val _tmpIncidentId: String? = entity.incidentId
        if (_tmpIncidentId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpIncidentId)
        }
        val _tmpIncidentNum: Int? = entity.incidentNum
        if (_tmpIncidentNum == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpIncidentNum.toLong())
        }
        val _tmpInitialCargoStatus: String? = entity.initialCargoStatus
        if (_tmpInitialCargoStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpInitialCargoStatus)
        }
        statement.bindText(10, entity.lastUpdateTime)
        val _tmpPickupCargoId: String? = entity.pickupCargoId
        if (_tmpPickupCargoId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPickupCargoId)
        }
        val _tmpProblemType: String? = entity.problemType
        if (_tmpProblemType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpProblemType)
        }
        val _tmpScanId: String? = entity.scanId
        if (_tmpScanId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpScanId)
        }
        statement.bindText(14, entity.scanStatus)
      }
    }
  }

  public override suspend fun insertUnscannedParcelEntities(list: List<FivePostInventoryUnscannedParcelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostInventoryUnscannedParcelEntity.insert(_connection, list)
  }

  public override suspend fun insert(entity: FivePostInventoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostInventoryEntity.insert(_connection, entity)
  }

  public override suspend fun insertInventoryParcelEntities(list: List<FivePostInventoryParcelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostInventoryParcelEntity.insert(_connection, list)
  }

  public override suspend fun insert(inventoryWrapper: FivePostInventoryWrapper): Unit = performInTransactionSuspending(__db) {
    super@FivePostInventoryDao_Impl.insert(inventoryWrapper)
  }

  public override suspend fun replaceAllUnscannedParcelEntities(list: List<FivePostInventoryUnscannedParcelEntity>): Unit = performInTransactionSuspending(__db) {
    super@FivePostInventoryDao_Impl.replaceAllUnscannedParcelEntities(list)
  }

  public override fun loadActiveInventoryWithParcels(): Flow<FivePostInventoryWrapper> {
    val _sql: String = "SELECT * FROM five_post_inventory_table WHERE status = 'PROCESSING'"
    return createFlow(__db, true, arrayOf("five_post_inventory_parcel_table", "five_post_inventory_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfAllCargoes: Int = getColumnIndexOrThrow(_stmt, "all_cargoes")
        val _columnIndexOfFactCargoes: Int = getColumnIndexOrThrow(_stmt, "fact_cargoes")
        val _columnIndexOfInitiator: Int = getColumnIndexOrThrow(_stmt, "initiator")
        val _columnIndexOfClosedAt: Int = getColumnIndexOrThrow(_stmt, "closed_at")
        val _columnIndexOfExpireAt: Int = getColumnIndexOrThrow(_stmt, "expire_at")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_no")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "started_at")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLostCargoes: Int = getColumnIndexOrThrow(_stmt, "lost_cargoes")
        val _columnIndexOfPickedUpCargoes: Int = getColumnIndexOrThrow(_stmt, "picked_up_cargoes")
        val _columnIndexOfResortCargoes: Int = getColumnIndexOrThrow(_stmt, "resort_cargoes")
        val _columnIndexOfStoreId: Int = getColumnIndexOrThrow(_stmt, "store_id")
        val _columnIndexOfTobaccoId: Int = getColumnIndexOrThrow(_stmt, "tobacco_id")
        val _columnIndexOfUnscannedCargoCount: Int = getColumnIndexOrThrow(_stmt, "unscanned_cargo_count")
        val _collectionParcels: ArrayMap<String, MutableList<FivePostInventoryParcelEntity>> = ArrayMap<String, MutableList<FivePostInventoryParcelEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionParcels.containsKey(_tmpKey)) {
            _collectionParcels.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostInventoryParcelTableAsruX5MrmDatabaseEntitiesFivePostInventoryParcelEntity(_connection, _collectionParcels)
        val _result: FivePostInventoryWrapper
        if (_stmt.step()) {
          val _tmpInventory: FivePostInventoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAllCargoes: Int
          _tmpAllCargoes = _stmt.getLong(_columnIndexOfAllCargoes).toInt()
          val _tmpFactCargoes: Int
          _tmpFactCargoes = _stmt.getLong(_columnIndexOfFactCargoes).toInt()
          val _tmpInitiator: String?
          if (_stmt.isNull(_columnIndexOfInitiator)) {
            _tmpInitiator = null
          } else {
            _tmpInitiator = _stmt.getText(_columnIndexOfInitiator)
          }
          val _tmpClosedAt: String?
          if (_stmt.isNull(_columnIndexOfClosedAt)) {
            _tmpClosedAt = null
          } else {
            _tmpClosedAt = _stmt.getText(_columnIndexOfClosedAt)
          }
          val _tmpExpireAt: String?
          if (_stmt.isNull(_columnIndexOfExpireAt)) {
            _tmpExpireAt = null
          } else {
            _tmpExpireAt = _stmt.getText(_columnIndexOfExpireAt)
          }
          val _tmpSerialNo: Int
          _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpLostCargoes: Int
          _tmpLostCargoes = _stmt.getLong(_columnIndexOfLostCargoes).toInt()
          val _tmpPickedUpCargoes: Int
          _tmpPickedUpCargoes = _stmt.getLong(_columnIndexOfPickedUpCargoes).toInt()
          val _tmpResortCargoes: Int
          _tmpResortCargoes = _stmt.getLong(_columnIndexOfResortCargoes).toInt()
          val _tmpStoreId: String
          _tmpStoreId = _stmt.getText(_columnIndexOfStoreId)
          val _tmpTobaccoId: String?
          if (_stmt.isNull(_columnIndexOfTobaccoId)) {
            _tmpTobaccoId = null
          } else {
            _tmpTobaccoId = _stmt.getText(_columnIndexOfTobaccoId)
          }
          val _tmpUnscannedCargoCount: Int
          _tmpUnscannedCargoCount = _stmt.getLong(_columnIndexOfUnscannedCargoCount).toInt()
          _tmpInventory = FivePostInventoryEntity(_tmpId,_tmpAddress,_tmpAllCargoes,_tmpFactCargoes,_tmpInitiator,_tmpClosedAt,_tmpExpireAt,_tmpSerialNo,_tmpStartedAt,_tmpStatus,_tmpType,_tmpLostCargoes,_tmpPickedUpCargoes,_tmpResortCargoes,_tmpStoreId,_tmpTobaccoId,_tmpUnscannedCargoCount)
          val _tmpParcelsCollection: MutableList<FivePostInventoryParcelEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpParcelsCollection = _collectionParcels.getValue(_tmpKey_1)
          _result = FivePostInventoryWrapper(_tmpInventory,_tmpParcelsCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.FivePostInventoryWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun loadActiveInventory(): Flow<FivePostInventoryEntity> {
    val _sql: String = "SELECT * FROM five_post_inventory_table WHERE status = 'PROCESSING'"
    return createFlow(__db, true, arrayOf("five_post_inventory_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfAllCargoes: Int = getColumnIndexOrThrow(_stmt, "all_cargoes")
        val _columnIndexOfFactCargoes: Int = getColumnIndexOrThrow(_stmt, "fact_cargoes")
        val _columnIndexOfInitiator: Int = getColumnIndexOrThrow(_stmt, "initiator")
        val _columnIndexOfClosedAt: Int = getColumnIndexOrThrow(_stmt, "closed_at")
        val _columnIndexOfExpireAt: Int = getColumnIndexOrThrow(_stmt, "expire_at")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_no")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "started_at")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLostCargoes: Int = getColumnIndexOrThrow(_stmt, "lost_cargoes")
        val _columnIndexOfPickedUpCargoes: Int = getColumnIndexOrThrow(_stmt, "picked_up_cargoes")
        val _columnIndexOfResortCargoes: Int = getColumnIndexOrThrow(_stmt, "resort_cargoes")
        val _columnIndexOfStoreId: Int = getColumnIndexOrThrow(_stmt, "store_id")
        val _columnIndexOfTobaccoId: Int = getColumnIndexOrThrow(_stmt, "tobacco_id")
        val _columnIndexOfUnscannedCargoCount: Int = getColumnIndexOrThrow(_stmt, "unscanned_cargo_count")
        val _result: FivePostInventoryEntity
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAllCargoes: Int
          _tmpAllCargoes = _stmt.getLong(_columnIndexOfAllCargoes).toInt()
          val _tmpFactCargoes: Int
          _tmpFactCargoes = _stmt.getLong(_columnIndexOfFactCargoes).toInt()
          val _tmpInitiator: String?
          if (_stmt.isNull(_columnIndexOfInitiator)) {
            _tmpInitiator = null
          } else {
            _tmpInitiator = _stmt.getText(_columnIndexOfInitiator)
          }
          val _tmpClosedAt: String?
          if (_stmt.isNull(_columnIndexOfClosedAt)) {
            _tmpClosedAt = null
          } else {
            _tmpClosedAt = _stmt.getText(_columnIndexOfClosedAt)
          }
          val _tmpExpireAt: String?
          if (_stmt.isNull(_columnIndexOfExpireAt)) {
            _tmpExpireAt = null
          } else {
            _tmpExpireAt = _stmt.getText(_columnIndexOfExpireAt)
          }
          val _tmpSerialNo: Int
          _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpLostCargoes: Int
          _tmpLostCargoes = _stmt.getLong(_columnIndexOfLostCargoes).toInt()
          val _tmpPickedUpCargoes: Int
          _tmpPickedUpCargoes = _stmt.getLong(_columnIndexOfPickedUpCargoes).toInt()
          val _tmpResortCargoes: Int
          _tmpResortCargoes = _stmt.getLong(_columnIndexOfResortCargoes).toInt()
          val _tmpStoreId: String
          _tmpStoreId = _stmt.getText(_columnIndexOfStoreId)
          val _tmpTobaccoId: String?
          if (_stmt.isNull(_columnIndexOfTobaccoId)) {
            _tmpTobaccoId = null
          } else {
            _tmpTobaccoId = _stmt.getText(_columnIndexOfTobaccoId)
          }
          val _tmpUnscannedCargoCount: Int
          _tmpUnscannedCargoCount = _stmt.getLong(_columnIndexOfUnscannedCargoCount).toInt()
          _result = FivePostInventoryEntity(_tmpId,_tmpAddress,_tmpAllCargoes,_tmpFactCargoes,_tmpInitiator,_tmpClosedAt,_tmpExpireAt,_tmpSerialNo,_tmpStartedAt,_tmpStatus,_tmpType,_tmpLostCargoes,_tmpPickedUpCargoes,_tmpResortCargoes,_tmpStoreId,_tmpTobaccoId,_tmpUnscannedCargoCount)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.FivePostInventoryEntity'.")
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
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfClientOrderId: Int = getColumnIndexOrThrow(_stmt, "client_order_id")
        val _columnIndexOfOmniBarcode: Int = getColumnIndexOrThrow(_stmt, "omni_barcode")
        val _columnIndexOfPartnerBarcode: Int = getColumnIndexOrThrow(_stmt, "partner_barcode")
        val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
        val _result: MutableList<FivePostInventoryUnscannedParcelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FivePostInventoryUnscannedParcelEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpClientOrderId: String
          _tmpClientOrderId = _stmt.getText(_columnIndexOfClientOrderId)
          val _tmpOmniBarcode: String
          _tmpOmniBarcode = _stmt.getText(_columnIndexOfOmniBarcode)
          val _tmpPartnerBarcode: String
          _tmpPartnerBarcode = _stmt.getText(_columnIndexOfPartnerBarcode)
          val _tmpPartnerName: String
          _tmpPartnerName = _stmt.getText(_columnIndexOfPartnerName)
          _item = FivePostInventoryUnscannedParcelEntity(_tmpId,_tmpPosition,_tmpClientOrderId,_tmpOmniBarcode,_tmpPartnerBarcode,_tmpPartnerName)
          _result.add(_item)
        }
        _result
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

  private fun __fetchRelationshipfivePostInventoryParcelTableAsruX5MrmDatabaseEntitiesFivePostInventoryParcelEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FivePostInventoryParcelEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipfivePostInventoryParcelTableAsruX5MrmDatabaseEntitiesFivePostInventoryParcelEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`position`,`inventory_id`,`announcement_id`,`cargo_id`,`close_cargo_status`,`incident_id`,`incident_num`,`initial_cargo_status`,`last_update_time`,`pickup_cargo_id`,`problem_type`,`scan_id`,`scan_status` FROM `five_post_inventory_parcel_table` WHERE `inventory_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "inventory_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPosition: Int = 1
      val _columnIndexOfInventoryId: Int = 2
      val _columnIndexOfAnnouncementId: Int = 3
      val _columnIndexOfCargoId: Int = 4
      val _columnIndexOfCloseCargoStatus: Int = 5
      val _columnIndexOfIncidentId: Int = 6
      val _columnIndexOfIncidentNum: Int = 7
      val _columnIndexOfInitialCargoStatus: Int = 8
      val _columnIndexOfLastUpdateTime: Int = 9
      val _columnIndexOfPickupCargoId: Int = 10
      val _columnIndexOfProblemType: Int = 11
      val _columnIndexOfScanId: Int = 12
      val _columnIndexOfScanStatus: Int = 13
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FivePostInventoryParcelEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: FivePostInventoryParcelEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpInventoryId: String
          _tmpInventoryId = _stmt.getText(_columnIndexOfInventoryId)
          val _tmpAnnouncementId: String?
          if (_stmt.isNull(_columnIndexOfAnnouncementId)) {
            _tmpAnnouncementId = null
          } else {
            _tmpAnnouncementId = _stmt.getText(_columnIndexOfAnnouncementId)
          }
          val _tmpCargoId: String?
          if (_stmt.isNull(_columnIndexOfCargoId)) {
            _tmpCargoId = null
          } else {
            _tmpCargoId = _stmt.getText(_columnIndexOfCargoId)
          }
          val _tmpCloseCargoStatus: String?
          if (_stmt.isNull(_columnIndexOfCloseCargoStatus)) {
            _tmpCloseCargoStatus = null
          } else {
            _tmpCloseCargoStatus = _stmt.getText(_columnIndexOfCloseCargoStatus)
          }
          val _tmpIncidentId: String?
          if (_stmt.isNull(_columnIndexOfIncidentId)) {
            _tmpIncidentId = null
          } else {
            _tmpIncidentId = _stmt.getText(_columnIndexOfIncidentId)
          }
          val _tmpIncidentNum: Int?
          if (_stmt.isNull(_columnIndexOfIncidentNum)) {
            _tmpIncidentNum = null
          } else {
            _tmpIncidentNum = _stmt.getLong(_columnIndexOfIncidentNum).toInt()
          }
          val _tmpInitialCargoStatus: String?
          if (_stmt.isNull(_columnIndexOfInitialCargoStatus)) {
            _tmpInitialCargoStatus = null
          } else {
            _tmpInitialCargoStatus = _stmt.getText(_columnIndexOfInitialCargoStatus)
          }
          val _tmpLastUpdateTime: String
          _tmpLastUpdateTime = _stmt.getText(_columnIndexOfLastUpdateTime)
          val _tmpPickupCargoId: String?
          if (_stmt.isNull(_columnIndexOfPickupCargoId)) {
            _tmpPickupCargoId = null
          } else {
            _tmpPickupCargoId = _stmt.getText(_columnIndexOfPickupCargoId)
          }
          val _tmpProblemType: String?
          if (_stmt.isNull(_columnIndexOfProblemType)) {
            _tmpProblemType = null
          } else {
            _tmpProblemType = _stmt.getText(_columnIndexOfProblemType)
          }
          val _tmpScanId: String?
          if (_stmt.isNull(_columnIndexOfScanId)) {
            _tmpScanId = null
          } else {
            _tmpScanId = _stmt.getText(_columnIndexOfScanId)
          }
          val _tmpScanStatus: String
          _tmpScanStatus = _stmt.getText(_columnIndexOfScanStatus)
          _item_1 = FivePostInventoryParcelEntity(_tmpId,_tmpPosition,_tmpInventoryId,_tmpAnnouncementId,_tmpCargoId,_tmpCloseCargoStatus,_tmpIncidentId,_tmpIncidentNum,_tmpInitialCargoStatus,_tmpLastUpdateTime,_tmpPickupCargoId,_tmpProblemType,_tmpScanId,_tmpScanStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
