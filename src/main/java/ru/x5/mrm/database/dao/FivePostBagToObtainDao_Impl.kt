package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.MutableSet
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.collections.mutableSetOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainEntity
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FivePostBagToObtainDao_Impl(
  __db: RoomDatabase,
) : FivePostBagToObtainDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFivePostBagToObtainEntity:
      EntityInsertAdapter<FivePostBagToObtainEntity>

  private val __insertAdapterOfFivePostBagToObtainDetailsEntity:
      EntityInsertAdapter<FivePostBagToObtainDetailsEntity>

  private val __insertAdapterOfFivePostBagToObtainCargoEntity:
      EntityInsertAdapter<FivePostBagToObtainCargoEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostBagToObtainEntity = object : EntityInsertAdapter<FivePostBagToObtainEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_bag_to_obtain_table` (`id`,`localized_point_type`,`can_be_placed`,`cargoes_count`,`rank`,`serial_number`,`position`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainEntity) {
        statement.bindText(1, entity.barcode)
        statement.bindText(2, entity.localizedPointType)
        val _tmp: Int = if (entity.canBePlaced) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.cargoesCount.toLong())
        statement.bindLong(5, entity.rank.toLong())
        statement.bindText(6, entity.serialNo)
        statement.bindLong(7, entity.position.toLong())
      }
    }
    this.__insertAdapterOfFivePostBagToObtainDetailsEntity = object : EntityInsertAdapter<FivePostBagToObtainDetailsEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_bag_to_obtain_details_table` (`id`,`bag_id`,`client_order_id`,`create_date`,`order_id`,`partner_name`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainDetailsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.bagId)
        statement.bindText(3, entity.clientOrderId)
        statement.bindText(4, entity.createDate)
        statement.bindText(5, entity.orderId)
        statement.bindText(6, entity.partnerName)
      }
    }
    this.__insertAdapterOfFivePostBagToObtainCargoEntity = object : EntityInsertAdapter<FivePostBagToObtainCargoEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_bag_to_obtain_cargo_table` (`id`,`details_id`,`incident_number`,`omni_barcode`,`partner_barcode`,`plan_receipt_date`,`status`,`localized_point_type`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainCargoEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.detailsId)
        val _tmpIncidentNo: Int? = entity.incidentNo
        if (_tmpIncidentNo == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpIncidentNo.toLong())
        }
        statement.bindText(4, entity.omniBarcode)
        statement.bindText(5, entity.partnerBarcode)
        val _tmpPlanReceiptDate: String? = entity.planReceiptDate
        if (_tmpPlanReceiptDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPlanReceiptDate)
        }
        statement.bindText(7, entity.status)
        statement.bindText(8, entity.localizedPointType)
      }
    }
  }

  public override suspend fun insertBags(bag: List<FivePostBagToObtainEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostBagToObtainEntity.insert(_connection, bag)
  }

  public override suspend fun insertDetails(details: List<FivePostBagToObtainDetailsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostBagToObtainDetailsEntity.insert(_connection, details)
  }

  public override suspend fun insertCargoes(cargoes: List<FivePostBagToObtainCargoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostBagToObtainCargoEntity.insert(_connection, cargoes)
  }

  public override suspend fun replace(item: FivePostBagToObtainWrapper): Unit = performInTransactionSuspending(__db) {
    super@FivePostBagToObtainDao_Impl.replace(item)
  }

  public override suspend fun replaceAll(items: List<FivePostBagToObtainWrapper>): Unit = performInTransactionSuspending(__db) {
    super@FivePostBagToObtainDao_Impl.replaceAll(items)
  }

  public override fun loadBagToObtain(barcode: String): Flow<FivePostBagToObtainWrapper?> {
    val _sql: String = "SELECT * FROM five_post_bag_to_obtain_table bag LEFT JOIN five_post_bag_to_obtain_details_table details ON bag.id = details.bag_id LEFT JOIN five_post_bag_to_obtain_cargo_table cargo ON details.id = cargo.details_id WHERE bag.id = ? ORDER BY bag.rank ASC, bag.serial_number DESC, details.create_date ASC"
    return createFlow(__db, true, arrayOf("five_post_bag_to_obtain_cargo_table", "five_post_bag_to_obtain_details_table", "five_post_bag_to_obtain_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, barcode)
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocalizedPointType: Int = getColumnIndexOrThrow(_stmt, "localized_point_type")
        val _columnIndexOfCanBePlaced: Int = getColumnIndexOrThrow(_stmt, "can_be_placed")
        val _columnIndexOfCargoesCount: Int = getColumnIndexOrThrow(_stmt, "cargoes_count")
        val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _collectionDetailsWithCargoes: ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>> = ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfBarcode)
          if (!_collectionDetailsWithCargoes.containsKey(_tmpKey)) {
            _collectionDetailsWithCargoes.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostBagToObtainDetailsTableAsruX5MrmDatabaseEntitiesWrapperFivePostBagToObtainWrapperDetailsWithCargoes(_connection, _collectionDetailsWithCargoes)
        val _result: FivePostBagToObtainWrapper?
        if (_stmt.step()) {
          val _tmpBag: FivePostBagToObtainEntity
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpLocalizedPointType: String
          _tmpLocalizedPointType = _stmt.getText(_columnIndexOfLocalizedPointType)
          val _tmpCanBePlaced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanBePlaced).toInt()
          _tmpCanBePlaced = _tmp != 0
          val _tmpCargoesCount: Int
          _tmpCargoesCount = _stmt.getLong(_columnIndexOfCargoesCount).toInt()
          val _tmpRank: Int
          _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _tmpBag = FivePostBagToObtainEntity(_tmpBarcode,_tmpLocalizedPointType,_tmpCanBePlaced,_tmpCargoesCount,_tmpRank,_tmpSerialNo,_tmpPosition)
          val _tmpDetailsWithCargoesCollection: MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfBarcode)
          _tmpDetailsWithCargoesCollection = _collectionDetailsWithCargoes.getValue(_tmpKey_1)
          _result = FivePostBagToObtainWrapper(_tmpBag,_tmpDetailsWithCargoesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun loadBagsToObtain(): Flow<List<FivePostBagToObtainWrapper>?> {
    val _sql: String = "SELECT * FROM five_post_bag_to_obtain_table bag LEFT JOIN five_post_bag_to_obtain_details_table details ON bag.id = details.bag_id LEFT JOIN five_post_bag_to_obtain_cargo_table cargo ON details.id = cargo.details_id ORDER BY bag.rank ASC, bag.serial_number DESC, details.create_date ASC"
    return createFlow(__db, true, arrayOf("five_post_bag_to_obtain_cargo_table", "five_post_bag_to_obtain_details_table", "five_post_bag_to_obtain_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocalizedPointType: Int = getColumnIndexOrThrow(_stmt, "localized_point_type")
        val _columnIndexOfCanBePlaced: Int = getColumnIndexOrThrow(_stmt, "can_be_placed")
        val _columnIndexOfCargoesCount: Int = getColumnIndexOrThrow(_stmt, "cargoes_count")
        val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _collectionDetailsWithCargoes: ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>> = ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfBarcode)
          if (!_collectionDetailsWithCargoes.containsKey(_tmpKey)) {
            _collectionDetailsWithCargoes.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostBagToObtainDetailsTableAsruX5MrmDatabaseEntitiesWrapperFivePostBagToObtainWrapperDetailsWithCargoes(_connection, _collectionDetailsWithCargoes)
        val _result: MutableList<FivePostBagToObtainWrapper> = mutableListOf()
        val _seenBarcodes: MutableSet<String> = mutableSetOf()
        while (_stmt.step()) {
          val _item: FivePostBagToObtainWrapper
          val _tmpBag: FivePostBagToObtainEntity
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpLocalizedPointType: String
          _tmpLocalizedPointType = _stmt.getText(_columnIndexOfLocalizedPointType)
          val _tmpCanBePlaced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanBePlaced).toInt()
          _tmpCanBePlaced = _tmp != 0
          val _tmpCargoesCount: Int
          _tmpCargoesCount = _stmt.getLong(_columnIndexOfCargoesCount).toInt()
          val _tmpRank: Int
          _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _tmpBag = FivePostBagToObtainEntity(_tmpBarcode,_tmpLocalizedPointType,_tmpCanBePlaced,_tmpCargoesCount,_tmpRank,_tmpSerialNo,_tmpPosition)
          val _tmpDetailsWithCargoesCollection: MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfBarcode)
          _tmpDetailsWithCargoesCollection = _collectionDetailsWithCargoes.getValue(_tmpKey_1)
          _item = FivePostBagToObtainWrapper(_tmpBag,_tmpDetailsWithCargoesCollection)
          if (_seenBarcodes.add(_tmpBarcode)) {
            _result.add(_item)
          }
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getBagPosition(barcode: String): Int? {
    val _sql: String = "SELECT bag.position FROM five_post_bag_to_obtain_table bag WHERE bag.id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, barcode)
        val _result: Int?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0).toInt()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTableCascaded() {
    val _sql: String = "DELETE FROM five_post_bag_to_obtain_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipfivePostBagToObtainCargoTableAsruX5MrmDatabaseEntitiesFivePostBagToObtainCargoEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FivePostBagToObtainCargoEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipfivePostBagToObtainCargoTableAsruX5MrmDatabaseEntitiesFivePostBagToObtainCargoEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`details_id`,`incident_number`,`omni_barcode`,`partner_barcode`,`plan_receipt_date`,`status`,`localized_point_type` FROM `five_post_bag_to_obtain_cargo_table` WHERE `details_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "details_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfDetailsId: Int = 1
      val _columnIndexOfIncidentNo: Int = 2
      val _columnIndexOfOmniBarcode: Int = 3
      val _columnIndexOfPartnerBarcode: Int = 4
      val _columnIndexOfPlanReceiptDate: Int = 5
      val _columnIndexOfStatus: Int = 6
      val _columnIndexOfLocalizedPointType: Int = 7
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FivePostBagToObtainCargoEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: FivePostBagToObtainCargoEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDetailsId: String
          _tmpDetailsId = _stmt.getText(_columnIndexOfDetailsId)
          val _tmpIncidentNo: Int?
          if (_stmt.isNull(_columnIndexOfIncidentNo)) {
            _tmpIncidentNo = null
          } else {
            _tmpIncidentNo = _stmt.getLong(_columnIndexOfIncidentNo).toInt()
          }
          val _tmpOmniBarcode: String
          _tmpOmniBarcode = _stmt.getText(_columnIndexOfOmniBarcode)
          val _tmpPartnerBarcode: String
          _tmpPartnerBarcode = _stmt.getText(_columnIndexOfPartnerBarcode)
          val _tmpPlanReceiptDate: String?
          if (_stmt.isNull(_columnIndexOfPlanReceiptDate)) {
            _tmpPlanReceiptDate = null
          } else {
            _tmpPlanReceiptDate = _stmt.getText(_columnIndexOfPlanReceiptDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLocalizedPointType: String
          _tmpLocalizedPointType = _stmt.getText(_columnIndexOfLocalizedPointType)
          _item_1 = FivePostBagToObtainCargoEntity(_tmpId,_tmpDetailsId,_tmpIncidentNo,_tmpOmniBarcode,_tmpPartnerBarcode,_tmpPlanReceiptDate,_tmpStatus,_tmpLocalizedPointType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipfivePostBagToObtainDetailsTableAsruX5MrmDatabaseEntitiesWrapperFivePostBagToObtainWrapperDetailsWithCargoes(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipfivePostBagToObtainDetailsTableAsruX5MrmDatabaseEntitiesWrapperFivePostBagToObtainWrapperDetailsWithCargoes(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`bag_id`,`client_order_id`,`create_date`,`order_id`,`partner_name` FROM `five_post_bag_to_obtain_details_table` WHERE `bag_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "bag_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBagId: Int = 1
      val _columnIndexOfClientOrderId: Int = 2
      val _columnIndexOfCreateDate: Int = 3
      val _columnIndexOfOrderId: Int = 4
      val _columnIndexOfPartnerName: Int = 5
      val _collectionCargoes: ArrayMap<String, MutableList<FivePostBagToObtainCargoEntity>> = ArrayMap<String, MutableList<FivePostBagToObtainCargoEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionCargoes.containsKey(_tmpKey)) {
          _collectionCargoes.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipfivePostBagToObtainCargoTableAsruX5MrmDatabaseEntitiesFivePostBagToObtainCargoEntity(_connection, _collectionCargoes)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: FivePostBagToObtainWrapper.DetailsWithCargoes
          val _tmpDetails: FivePostBagToObtainDetailsEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBagId: String
          _tmpBagId = _stmt.getText(_columnIndexOfBagId)
          val _tmpClientOrderId: String
          _tmpClientOrderId = _stmt.getText(_columnIndexOfClientOrderId)
          val _tmpCreateDate: String
          _tmpCreateDate = _stmt.getText(_columnIndexOfCreateDate)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpPartnerName: String
          _tmpPartnerName = _stmt.getText(_columnIndexOfPartnerName)
          _tmpDetails = FivePostBagToObtainDetailsEntity(_tmpId,_tmpBagId,_tmpClientOrderId,_tmpCreateDate,_tmpOrderId,_tmpPartnerName)
          val _tmpCargoesCollection: MutableList<FivePostBagToObtainCargoEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpCargoesCollection = _collectionCargoes.getValue(_tmpKey_2)
          _item_1 = FivePostBagToObtainWrapper.DetailsWithCargoes(_tmpDetails,_tmpCargoesCollection)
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
