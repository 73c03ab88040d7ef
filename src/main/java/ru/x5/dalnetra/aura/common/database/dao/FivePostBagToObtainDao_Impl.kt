package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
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
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper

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
    this.__insertAdapterOfFivePostBagToObtainEntity = FivePostBagToObtainInsertAdapter()
    this.__insertAdapterOfFivePostBagToObtainDetailsEntity = FivePostBagToObtainDetailsInsertAdapter()
    this.__insertAdapterOfFivePostBagToObtainCargoEntity = FivePostBagToObtainCargoInsertAdapter()
  }

  public override suspend fun insertBags(bags: List<FivePostBagToObtainEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostBagToObtainEntity.insert(_connection, bags)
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

  public override suspend fun getBagPosition(barcode: String): Int? {
    val _sql: String = "SELECT position FROM fivePostBagsToObtain WHERE barcode = ?"
    return performSuspending(__db, true, false) { _connection ->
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

  public override fun loadBagsToObtain(): Flow<List<FivePostBagToObtainWrapper>> {
    val _sql: String = "SELECT * FROM fivePostBagsToObtain ORDER BY position DESC"
    return createFlow(__db, true, arrayOf("five_post_bag_to_obtain_cargo_table", "five_post_bag_to_obtain_details_table", "fivePostBagsToObtain")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfBarcode: Int = getColumnIndex(_stmt, "barcode")
        val _columnIndexOfLocalizedPointType: Int = getColumnIndex(_stmt, "localized_point_type")
        val _columnIndexOfCanBePlaced: Int = getColumnIndex(_stmt, "can_be_placed")
        val _columnIndexOfCargoesCount: Int = getColumnIndex(_stmt, "cargoes_count")
        val _columnIndexOfRank: Int = getColumnIndex(_stmt, "rank")
        val _columnIndexOfSerialNo: Int = getColumnIndex(_stmt, "serial_number")
        val _columnIndexOfPosition: Int = getColumnIndex(_stmt, "position")
        val _collectionDetailsWithCargoes: ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>> = ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfBarcode)
          if (!_collectionDetailsWithCargoes.containsKey(_tmpKey)) {
            _collectionDetailsWithCargoes.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostBagToObtainDetailsTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperFivePostBagToObtainWrapperDetailsWithCargoes(_connection, _collectionDetailsWithCargoes)
        val _result: MutableList<FivePostBagToObtainWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item: FivePostBagToObtainWrapper
          val _tmpBag: FivePostBagToObtainEntity
          val _tmpBarcode: String
          if (_columnIndexOfBarcode == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpLocalizedPointType: String
          if (_columnIndexOfLocalizedPointType == -1) {
            error("Missing column 'localized_point_type' for a NON-NULL value, column not found in result.")
          } else {
            _tmpLocalizedPointType = _stmt.getText(_columnIndexOfLocalizedPointType)
          }
          val _tmpCanBePlaced: Boolean
          if (_columnIndexOfCanBePlaced == -1) {
            _tmpCanBePlaced = false
          } else {
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfCanBePlaced).toInt()
            _tmpCanBePlaced = _tmp != 0
          }
          val _tmpCargoesCount: Int
          if (_columnIndexOfCargoesCount == -1) {
            _tmpCargoesCount = 0
          } else {
            _tmpCargoesCount = _stmt.getLong(_columnIndexOfCargoesCount).toInt()
          }
          val _tmpRank: Int
          if (_columnIndexOfRank == -1) {
            _tmpRank = 0
          } else {
            _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
          }
          val _tmpSerialNo: String
          if (_columnIndexOfSerialNo == -1) {
            error("Missing column 'serial_number' for a NON-NULL value, column not found in result.")
          } else {
            _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          }
          val _tmpPosition: Int
          if (_columnIndexOfPosition == -1) {
            _tmpPosition = 0
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          _tmpBag = FivePostBagToObtainEntity(_tmpBarcode,_tmpLocalizedPointType,_tmpCanBePlaced,_tmpCargoesCount,_tmpRank,_tmpSerialNo,_tmpPosition)
          val _tmpDetailsWithCargoesCollection: MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfBarcode)
          _tmpDetailsWithCargoesCollection = _collectionDetailsWithCargoes.getValue(_tmpKey_1)
          _item = FivePostBagToObtainWrapper(_tmpBag,_tmpDetailsWithCargoesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun loadBagToObtain(barcode: String): Flow<FivePostBagToObtainWrapper> {
    val _sql: String = "SELECT * FROM fivePostBagsToObtain WHERE barcode = ? ORDER BY position DESC"
    return createFlow(__db, true, arrayOf("five_post_bag_to_obtain_cargo_table", "five_post_bag_to_obtain_details_table", "fivePostBagsToObtain")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, barcode)
        val _columnIndexOfBarcode: Int = getColumnIndex(_stmt, "barcode")
        val _columnIndexOfLocalizedPointType: Int = getColumnIndex(_stmt, "localized_point_type")
        val _columnIndexOfCanBePlaced: Int = getColumnIndex(_stmt, "can_be_placed")
        val _columnIndexOfCargoesCount: Int = getColumnIndex(_stmt, "cargoes_count")
        val _columnIndexOfRank: Int = getColumnIndex(_stmt, "rank")
        val _columnIndexOfSerialNo: Int = getColumnIndex(_stmt, "serial_number")
        val _columnIndexOfPosition: Int = getColumnIndex(_stmt, "position")
        val _collectionDetailsWithCargoes: ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>> = ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfBarcode)
          if (!_collectionDetailsWithCargoes.containsKey(_tmpKey)) {
            _collectionDetailsWithCargoes.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostBagToObtainDetailsTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperFivePostBagToObtainWrapperDetailsWithCargoes(_connection, _collectionDetailsWithCargoes)
        val _result: FivePostBagToObtainWrapper
        if (_stmt.step()) {
          val _tmpBag: FivePostBagToObtainEntity
          val _tmpBarcode: String
          if (_columnIndexOfBarcode == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpLocalizedPointType: String
          if (_columnIndexOfLocalizedPointType == -1) {
            error("Missing column 'localized_point_type' for a NON-NULL value, column not found in result.")
          } else {
            _tmpLocalizedPointType = _stmt.getText(_columnIndexOfLocalizedPointType)
          }
          val _tmpCanBePlaced: Boolean
          if (_columnIndexOfCanBePlaced == -1) {
            _tmpCanBePlaced = false
          } else {
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfCanBePlaced).toInt()
            _tmpCanBePlaced = _tmp != 0
          }
          val _tmpCargoesCount: Int
          if (_columnIndexOfCargoesCount == -1) {
            _tmpCargoesCount = 0
          } else {
            _tmpCargoesCount = _stmt.getLong(_columnIndexOfCargoesCount).toInt()
          }
          val _tmpRank: Int
          if (_columnIndexOfRank == -1) {
            _tmpRank = 0
          } else {
            _tmpRank = _stmt.getLong(_columnIndexOfRank).toInt()
          }
          val _tmpSerialNo: String
          if (_columnIndexOfSerialNo == -1) {
            error("Missing column 'serial_number' for a NON-NULL value, column not found in result.")
          } else {
            _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          }
          val _tmpPosition: Int
          if (_columnIndexOfPosition == -1) {
            _tmpPosition = 0
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          _tmpBag = FivePostBagToObtainEntity(_tmpBarcode,_tmpLocalizedPointType,_tmpCanBePlaced,_tmpCargoesCount,_tmpRank,_tmpSerialNo,_tmpPosition)
          val _tmpDetailsWithCargoesCollection: MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfBarcode)
          _tmpDetailsWithCargoesCollection = _collectionDetailsWithCargoes.getValue(_tmpKey_1)
          _result = FivePostBagToObtainWrapper(_tmpBag,_tmpDetailsWithCargoesCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeBags() {
    val _sql: String = "DELETE FROM fivePostBagsToObtain"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesFivePostBagToObtainCargoEntity(statement: SQLiteStatement): FivePostBagToObtainCargoEntity {
    val _entity: FivePostBagToObtainCargoEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfDetailsId: Int = getColumnIndex(statement, "details_id")
    val _columnIndexOfIncidentNo: Int = getColumnIndex(statement, "incident_number")
    val _columnIndexOfOmniBarcode: Int = getColumnIndex(statement, "omni_barcode")
    val _columnIndexOfPartnerBarcode: Int = getColumnIndex(statement, "partner_barcode")
    val _columnIndexOfPlanReceiptDate: Int = getColumnIndex(statement, "plan_receipt_date")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfLocalizedPointType: Int = getColumnIndex(statement, "localized_point_type")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpDetailsId: String
    if (_columnIndexOfDetailsId == -1) {
      error("Missing column 'details_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpDetailsId = statement.getText(_columnIndexOfDetailsId)
    }
    val _tmpIncidentNo: Int?
    if (_columnIndexOfIncidentNo == -1) {
      _tmpIncidentNo = null
    } else {
      if (statement.isNull(_columnIndexOfIncidentNo)) {
        _tmpIncidentNo = null
      } else {
        _tmpIncidentNo = statement.getLong(_columnIndexOfIncidentNo).toInt()
      }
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
    val _tmpPlanReceiptDate: String?
    if (_columnIndexOfPlanReceiptDate == -1) {
      _tmpPlanReceiptDate = null
    } else {
      if (statement.isNull(_columnIndexOfPlanReceiptDate)) {
        _tmpPlanReceiptDate = null
      } else {
        _tmpPlanReceiptDate = statement.getText(_columnIndexOfPlanReceiptDate)
      }
    }
    val _tmpStatus: String
    if (_columnIndexOfStatus == -1) {
      error("Missing column 'status' for a NON-NULL value, column not found in result.")
    } else {
      _tmpStatus = statement.getText(_columnIndexOfStatus)
    }
    val _tmpLocalizedPointType: String
    if (_columnIndexOfLocalizedPointType == -1) {
      error("Missing column 'localized_point_type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpLocalizedPointType = statement.getText(_columnIndexOfLocalizedPointType)
    }
    _entity = FivePostBagToObtainCargoEntity(_tmpId,_tmpDetailsId,_tmpIncidentNo,_tmpOmniBarcode,_tmpPartnerBarcode,_tmpPlanReceiptDate,_tmpStatus,_tmpLocalizedPointType)
    return _entity
  }

  private fun __fetchRelationshipfivePostBagToObtainCargoTableAsruX5DalnetraAuraCommonDatabaseEntitiesFivePostBagToObtainCargoEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FivePostBagToObtainCargoEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipfivePostBagToObtainCargoTableAsruX5DalnetraAuraCommonDatabaseEntitiesFivePostBagToObtainCargoEntity(_connection, _tmpMap)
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
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FivePostBagToObtainCargoEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: FivePostBagToObtainCargoEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesFivePostBagToObtainCargoEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipfivePostBagToObtainDetailsTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperFivePostBagToObtainWrapperDetailsWithCargoes(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipfivePostBagToObtainDetailsTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperFivePostBagToObtainWrapperDetailsWithCargoes(_connection, _tmpMap)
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
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfBagId: Int = getColumnIndex(_stmt, "bag_id")
      val _columnIndexOfClientOrderId: Int = getColumnIndex(_stmt, "client_order_id")
      val _columnIndexOfCreateDate: Int = getColumnIndex(_stmt, "create_date")
      val _columnIndexOfOrderId: Int = getColumnIndex(_stmt, "order_id")
      val _columnIndexOfPartnerName: Int = getColumnIndex(_stmt, "partner_name")
      val _collectionCargoes: ArrayMap<String, MutableList<FivePostBagToObtainCargoEntity>> = ArrayMap<String, MutableList<FivePostBagToObtainCargoEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionCargoes.containsKey(_tmpKey)) {
          _collectionCargoes.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipfivePostBagToObtainCargoTableAsruX5DalnetraAuraCommonDatabaseEntitiesFivePostBagToObtainCargoEntity(_connection, _collectionCargoes)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FivePostBagToObtainWrapper.DetailsWithCargoes>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: FivePostBagToObtainWrapper.DetailsWithCargoes
          val _tmpDetails: FivePostBagToObtainDetailsEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpBagId: String
          if (_columnIndexOfBagId == -1) {
            error("Missing column 'bag_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpBagId = _stmt.getText(_columnIndexOfBagId)
          }
          val _tmpClientOrderId: String
          if (_columnIndexOfClientOrderId == -1) {
            error("Missing column 'client_order_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpClientOrderId = _stmt.getText(_columnIndexOfClientOrderId)
          }
          val _tmpCreateDate: String
          if (_columnIndexOfCreateDate == -1) {
            error("Missing column 'create_date' for a NON-NULL value, column not found in result.")
          } else {
            _tmpCreateDate = _stmt.getText(_columnIndexOfCreateDate)
          }
          val _tmpOrderId: String
          if (_columnIndexOfOrderId == -1) {
            error("Missing column 'order_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          }
          val _tmpPartnerName: String
          if (_columnIndexOfPartnerName == -1) {
            error("Missing column 'partner_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpPartnerName = _stmt.getText(_columnIndexOfPartnerName)
          }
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
