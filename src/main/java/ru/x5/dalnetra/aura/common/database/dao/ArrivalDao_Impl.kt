package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Float
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPalletPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ArrivalPalletWithPositionsWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ArrivalWithPositionsWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletArrivalWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithArrivalWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ArrivalDao_Impl(
  __db: RoomDatabase,
) : ArrivalDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfArrivalEntity: EntityInsertAdapter<ArrivalEntity>

  private val __insertAdapterOfArrivalEntity_1: EntityInsertAdapter<ArrivalEntity>

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  private val __insertAdapterOfArrivalPositionEntity: EntityInsertAdapter<ArrivalPositionEntity>

  private val __insertAdapterOfArrivalsPalletEntity: EntityInsertAdapter<ArrivalsPalletEntity>

  private val __insertAdapterOfArrivalPalletPositionEntity:
      EntityInsertAdapter<ArrivalPalletPositionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfArrivalEntity = object : EntityInsertAdapter<ArrivalEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `arrival` (`id`,`electronic_number`,`planned_end`,`consignment_note`,`is_blocked`,`supplier_name`,`status`,`pallets_count`,`positions_count`,`alcohol_code`,`affordances`,`order_number`,`packing_number`,`waybill_number`,`veterinary_status`,`veterinary_status_type`,`delivery_method`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArrivalEntity) {
        statement.bindLong(1, entity.id)
        val _tmpElectronicNumber: String? = entity.electronicNumber
        if (_tmpElectronicNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpElectronicNumber)
        }
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deliveryDateTime)
        statement.bindLong(3, _tmp)
        val _tmpConsignmentNote: String? = entity.consignmentNote
        if (_tmpConsignmentNote == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpConsignmentNote)
        }
        val _tmp_1: Int = if (entity.isBlocked) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmpSupplierName: String? = entity.supplierName
        if (_tmpSupplierName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSupplierName)
        }
        statement.bindText(7, entity.status)
        statement.bindLong(8, entity.palletsCount.toLong())
        statement.bindLong(9, entity.positionsCount.toLong())
        statement.bindText(10, entity.alcoholCode)
        val _tmp_2: String = __listStringTypeConverter.intListToString(entity.affordances)
        statement.bindText(11, _tmp_2)
        val _tmpOrderNumber: String? = entity.orderNumber
        if (_tmpOrderNumber == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpOrderNumber)
        }
        val _tmpPackingNumber: String? = entity.packingNumber
        if (_tmpPackingNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPackingNumber)
        }
        val _tmpWaybillNumber: String? = entity.waybillNumber
        if (_tmpWaybillNumber == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpWaybillNumber)
        }
        val _tmpVeterinaryStatus: String? = entity.veterinaryStatus
        if (_tmpVeterinaryStatus == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpVeterinaryStatus)
        }
        val _tmpVeterinaryStatusType: String? = entity.veterinaryStatusType
        if (_tmpVeterinaryStatusType == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpVeterinaryStatusType)
        }
        statement.bindText(17, entity.type)
      }
    }
    this.__insertAdapterOfArrivalEntity_1 = object : EntityInsertAdapter<ArrivalEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `arrival` (`id`,`electronic_number`,`planned_end`,`consignment_note`,`is_blocked`,`supplier_name`,`status`,`pallets_count`,`positions_count`,`alcohol_code`,`affordances`,`order_number`,`packing_number`,`waybill_number`,`veterinary_status`,`veterinary_status_type`,`delivery_method`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArrivalEntity) {
        statement.bindLong(1, entity.id)
        val _tmpElectronicNumber: String? = entity.electronicNumber
        if (_tmpElectronicNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpElectronicNumber)
        }
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deliveryDateTime)
        statement.bindLong(3, _tmp)
        val _tmpConsignmentNote: String? = entity.consignmentNote
        if (_tmpConsignmentNote == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpConsignmentNote)
        }
        val _tmp_1: Int = if (entity.isBlocked) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmpSupplierName: String? = entity.supplierName
        if (_tmpSupplierName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSupplierName)
        }
        statement.bindText(7, entity.status)
        statement.bindLong(8, entity.palletsCount.toLong())
        statement.bindLong(9, entity.positionsCount.toLong())
        statement.bindText(10, entity.alcoholCode)
        val _tmp_2: String = __listStringTypeConverter.intListToString(entity.affordances)
        statement.bindText(11, _tmp_2)
        val _tmpOrderNumber: String? = entity.orderNumber
        if (_tmpOrderNumber == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpOrderNumber)
        }
        val _tmpPackingNumber: String? = entity.packingNumber
        if (_tmpPackingNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPackingNumber)
        }
        val _tmpWaybillNumber: String? = entity.waybillNumber
        if (_tmpWaybillNumber == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpWaybillNumber)
        }
        val _tmpVeterinaryStatus: String? = entity.veterinaryStatus
        if (_tmpVeterinaryStatus == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpVeterinaryStatus)
        }
        val _tmpVeterinaryStatusType: String? = entity.veterinaryStatusType
        if (_tmpVeterinaryStatusType == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpVeterinaryStatusType)
        }
        statement.bindText(17, entity.type)
      }
    }
    this.__insertAdapterOfArrivalPositionEntity = object : EntityInsertAdapter<ArrivalPositionEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `position` (`id`,`arrival_id`,`article`,`itemName`,`itemDesc`,`unitOfMeasureCode`,`targetQuantity`,`packingListQuantity`,`correctedQuantity`,`veterinaryCertificateQuantity`,`orderNumber`,`expiration_date`,`lastChangeDateTime`,`return_quantity`,`reason_id`,`reason_name`,`packingType`,`quantityAlcoSet`,`itemType`,`net_weight_done`,`affordances`,`controlCisRequiredQuantity`,`controlCisScannedQuantity`,`isControlCisScanRequired`,`isEditAfterSingleScan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArrivalPositionEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.arrivalId)
        statement.bindText(3, entity.article)
        statement.bindText(4, entity.itemName)
        val _tmpItemDesc: String? = entity.itemDesc
        if (_tmpItemDesc == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpItemDesc)
        }
        statement.bindText(6, entity.unitOfMeasureCode)
        val _tmpTargetQuantity: Float? = entity.targetQuantity
        if (_tmpTargetQuantity == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpTargetQuantity.toDouble())
        }
        val _tmpPackingListQuantity: Float? = entity.packingListQuantity
        if (_tmpPackingListQuantity == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpPackingListQuantity.toDouble())
        }
        val _tmpCorrectedQuantity: Float? = entity.correctedQuantity
        if (_tmpCorrectedQuantity == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpCorrectedQuantity.toDouble())
        }
        val _tmpVeterinaryCertificateQuantity: Float? = entity.veterinaryCertificateQuantity
        if (_tmpVeterinaryCertificateQuantity == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpVeterinaryCertificateQuantity.toDouble())
        }
        statement.bindText(11, entity.orderNumber)
        val _tmpExpirationDateTime: LocalDateTime? = entity.expirationDateTime
        val _tmp: Long?
        if (_tmpExpirationDateTime == null) {
          _tmp = null
        } else {
          _tmp = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpExpirationDateTime)
        }
        if (_tmp == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp)
        }
        val _tmpLastChangeDateTime: LocalDateTime? = entity.lastChangeDateTime
        val _tmp_1: Long?
        if (_tmpLastChangeDateTime == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpLastChangeDateTime)
        }
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1)
        }
        val _tmpReturnQuantity: Float? = entity.returnQuantity
        if (_tmpReturnQuantity == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpReturnQuantity.toDouble())
        }
        val _tmpReturnReasonId: Int? = entity.returnReasonId
        if (_tmpReturnReasonId == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpReturnReasonId.toLong())
        }
        val _tmpReturnReasonName: String? = entity.returnReasonName
        if (_tmpReturnReasonName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpReturnReasonName)
        }
        val _tmpPackingType: String? = entity.packingType
        if (_tmpPackingType == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPackingType)
        }
        statement.bindLong(18, entity.quantityAlcoSet.toLong())
        statement.bindText(19, entity.itemType)
        val _tmpNetWeight: Float? = entity.netWeight
        if (_tmpNetWeight == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpNetWeight.toDouble())
        }
        val _tmp_2: String = __listStringTypeConverter.intListToString(entity.affordances)
        statement.bindText(21, _tmp_2)
        statement.bindLong(22, entity.controlCisRequiredQuantity.toLong())
        statement.bindLong(23, entity.controlCisScannedQuantity.toLong())
        val _tmp_3: Int = if (entity.isControlCisScanRequired) 1 else 0
        statement.bindLong(24, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isEditAfterSingleScan) 1 else 0
        statement.bindLong(25, _tmp_4.toLong())
      }
    }
    this.__insertAdapterOfArrivalsPalletEntity = ArrivalsPalletInsertAdapter()
    this.__insertAdapterOfArrivalPalletPositionEntity = ArrivalPalletPositionInsertAdapter()
  }

  public override suspend fun insertArrivals(arrival: List<ArrivalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArrivalEntity.insert(_connection, arrival)
  }

  public override suspend fun insertArrival(arrival: ArrivalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArrivalEntity_1.insert(_connection, arrival)
  }

  public override suspend fun insertPositions(positions: List<ArrivalPositionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArrivalPositionEntity.insert(_connection, positions)
  }

  public override suspend fun insertPallets(pallets: List<ArrivalsPalletEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArrivalsPalletEntity.insert(_connection, pallets)
  }

  public override suspend fun insertPalletPositions(positions: List<ArrivalPalletPositionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArrivalPalletPositionEntity.insert(_connection, positions)
  }

  public override suspend fun nukeArrivalsWithPallets(): Unit = performInTransactionSuspending(__db) {
    super@ArrivalDao_Impl.nukeArrivalsWithPallets()
  }

  public override fun subscribeOnArrivals(type: String): Flow<List<ArrivalEntity>> {
    val _sql: String = "SELECT * FROM arrival WHERE delivery_method IS ? AND (status GLOB '1*' OR status GLOB '2*') ORDER BY planned_end DESC"
    return createFlow(__db, true, arrayOf("arrival")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        val _result: MutableList<ArrivalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ArrivalEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnPallet(palletId: Long): Flow<PalletWrapper?> {
    val _sql: String = "SELECT * FROM arrivals_pallet WHERE id = ? LIMIT 1"
    return createFlow(__db, true, arrayOf("arrival", "arrivals_pallet")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, palletId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndex(_stmt, "arrival_id")
        val _columnIndexOfNumber: Int = getColumnIndex(_stmt, "number")
        val _columnIndexOfPositionsCount: Int = getColumnIndex(_stmt, "positions_count")
        val _columnIndexOfHasDifference: Int = getColumnIndex(_stmt, "has_difference")
        val _columnIndexOfIsConfirmed: Int = getColumnIndex(_stmt, "is_confirmed")
        val _columnIndexOfViolationTypeName: Int = getColumnIndex(_stmt, "violation_type_name")
        val _columnIndexOfRegistryWeight: Int = getColumnIndex(_stmt, "registry_weight")
        val _columnIndexOfActualWeight: Int = getColumnIndex(_stmt, "actual_weight")
        val _columnIndexOfMinDiffWeight: Int = getColumnIndex(_stmt, "min_diff_weight")
        val _columnIndexOfIsExcess: Int = getColumnIndex(_stmt, "is_excess")
        val _columnIndexOfIsConfidential: Int = getColumnIndex(_stmt, "is_confidential")
        val _collectionArrival: LongSparseArray<ArrivalEntity?> = LongSparseArray<ArrivalEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfArrivalId)
          _collectionArrival.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshippalletArrivalAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalEntity(_connection, _collectionArrival)
        val _result: PalletWrapper?
        if (_stmt.step()) {
          val _tmpPallet: ArrivalsPalletEntity
          val _tmpId: Long
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpArrivalId: Long
          if (_columnIndexOfArrivalId == -1) {
            _tmpArrivalId = 0
          } else {
            _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          }
          val _tmpNumber: String
          if (_columnIndexOfNumber == -1) {
            error("Missing column 'number' for a NON-NULL value, column not found in result.")
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpPositionsCount: Int
          if (_columnIndexOfPositionsCount == -1) {
            _tmpPositionsCount = 0
          } else {
            _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          }
          val _tmpHasDifference: Boolean?
          if (_columnIndexOfHasDifference == -1) {
            _tmpHasDifference = null
          } else {
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfHasDifference)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfHasDifference).toInt()
            }
            _tmpHasDifference = _tmp?.let { it != 0 }
          }
          val _tmpIsConfirmed: Boolean
          if (_columnIndexOfIsConfirmed == -1) {
            _tmpIsConfirmed = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsConfirmed).toInt()
            _tmpIsConfirmed = _tmp_1 != 0
          }
          val _tmpViolationTypeName: String?
          if (_columnIndexOfViolationTypeName == -1) {
            _tmpViolationTypeName = null
          } else {
            if (_stmt.isNull(_columnIndexOfViolationTypeName)) {
              _tmpViolationTypeName = null
            } else {
              _tmpViolationTypeName = _stmt.getText(_columnIndexOfViolationTypeName)
            }
          }
          val _tmpRegistryWeight: Float?
          if (_columnIndexOfRegistryWeight == -1) {
            _tmpRegistryWeight = null
          } else {
            if (_stmt.isNull(_columnIndexOfRegistryWeight)) {
              _tmpRegistryWeight = null
            } else {
              _tmpRegistryWeight = _stmt.getDouble(_columnIndexOfRegistryWeight).toFloat()
            }
          }
          val _tmpActualWeight: Float?
          if (_columnIndexOfActualWeight == -1) {
            _tmpActualWeight = null
          } else {
            if (_stmt.isNull(_columnIndexOfActualWeight)) {
              _tmpActualWeight = null
            } else {
              _tmpActualWeight = _stmt.getDouble(_columnIndexOfActualWeight).toFloat()
            }
          }
          val _tmpMinDiffWeight: Float
          if (_columnIndexOfMinDiffWeight == -1) {
            _tmpMinDiffWeight = 0f
          } else {
            _tmpMinDiffWeight = _stmt.getDouble(_columnIndexOfMinDiffWeight).toFloat()
          }
          val _tmpIsExcess: Boolean
          if (_columnIndexOfIsExcess == -1) {
            _tmpIsExcess = false
          } else {
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsExcess).toInt()
            _tmpIsExcess = _tmp_2 != 0
          }
          val _tmpIsConfidential: Boolean
          if (_columnIndexOfIsConfidential == -1) {
            _tmpIsConfidential = false
          } else {
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsConfidential).toInt()
            _tmpIsConfidential = _tmp_3 != 0
          }
          _tmpPallet = ArrivalsPalletEntity(_tmpId,_tmpArrivalId,_tmpNumber,_tmpPositionsCount,_tmpHasDifference,_tmpIsConfirmed,_tmpViolationTypeName,_tmpRegistryWeight,_tmpActualWeight,_tmpMinDiffWeight,_tmpIsExcess,_tmpIsConfidential)
          val _tmpArrival: ArrivalEntity?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfArrivalId)
          _tmpArrival = _collectionArrival.get(_tmpKey_1)
          if (_tmpArrival == null) {
            error("Relationship item 'arrival' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'arrival_id' and entityColumn named 'id'.")
          }
          _result = PalletWrapper(_tmpPallet,_tmpArrival)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnArrivalWithPallets(arrivalId: Long): Flow<PalletArrivalWrapper?> {
    val _sql: String = "SELECT * FROM arrival WHERE id = ?"
    return createFlow(__db, true, arrayOf("arrivals_pallet", "arrival")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, arrivalId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfElectronicNumber: Int = getColumnIndex(_stmt, "electronic_number")
        val _columnIndexOfDeliveryDateTime: Int = getColumnIndex(_stmt, "planned_end")
        val _columnIndexOfConsignmentNote: Int = getColumnIndex(_stmt, "consignment_note")
        val _columnIndexOfIsBlocked: Int = getColumnIndex(_stmt, "is_blocked")
        val _columnIndexOfSupplierName: Int = getColumnIndex(_stmt, "supplier_name")
        val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
        val _columnIndexOfPalletsCount: Int = getColumnIndex(_stmt, "pallets_count")
        val _columnIndexOfPositionsCount: Int = getColumnIndex(_stmt, "positions_count")
        val _columnIndexOfAlcoholCode: Int = getColumnIndex(_stmt, "alcohol_code")
        val _columnIndexOfAffordances: Int = getColumnIndex(_stmt, "affordances")
        val _columnIndexOfOrderNumber: Int = getColumnIndex(_stmt, "order_number")
        val _columnIndexOfPackingNumber: Int = getColumnIndex(_stmt, "packing_number")
        val _columnIndexOfWaybillNumber: Int = getColumnIndex(_stmt, "waybill_number")
        val _columnIndexOfVeterinaryStatus: Int = getColumnIndex(_stmt, "veterinary_status")
        val _columnIndexOfVeterinaryStatusType: Int = getColumnIndex(_stmt, "veterinary_status_type")
        val _columnIndexOfType: Int = getColumnIndex(_stmt, "delivery_method")
        val _collectionPallets: LongSparseArray<MutableList<ArrivalsPalletEntity>> = LongSparseArray<MutableList<ArrivalsPalletEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPallets.containsKey(_tmpKey)) {
            _collectionPallets.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiparrivalsPalletAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalsPalletEntity(_connection, _collectionPallets)
        val _result: PalletArrivalWrapper?
        if (_stmt.step()) {
          val _tmpArrival: ArrivalEntity
          val _tmpId: Long
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpElectronicNumber: String?
          if (_columnIndexOfElectronicNumber == -1) {
            _tmpElectronicNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfElectronicNumber)) {
              _tmpElectronicNumber = null
            } else {
              _tmpElectronicNumber = _stmt.getText(_columnIndexOfElectronicNumber)
            }
          }
          val _tmpDeliveryDateTime: LocalDateTime
          if (_columnIndexOfDeliveryDateTime == -1) {
            error("Missing column 'delivery_date_time' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfDeliveryDateTime)
            _tmpDeliveryDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpConsignmentNote: String?
          if (_columnIndexOfConsignmentNote == -1) {
            _tmpConsignmentNote = null
          } else {
            if (_stmt.isNull(_columnIndexOfConsignmentNote)) {
              _tmpConsignmentNote = null
            } else {
              _tmpConsignmentNote = _stmt.getText(_columnIndexOfConsignmentNote)
            }
          }
          val _tmpIsBlocked: Boolean
          if (_columnIndexOfIsBlocked == -1) {
            _tmpIsBlocked = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
            _tmpIsBlocked = _tmp_1 != 0
          }
          val _tmpSupplierName: String?
          if (_columnIndexOfSupplierName == -1) {
            _tmpSupplierName = null
          } else {
            if (_stmt.isNull(_columnIndexOfSupplierName)) {
              _tmpSupplierName = null
            } else {
              _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
            }
          }
          val _tmpStatus: String
          if (_columnIndexOfStatus == -1) {
            error("Missing column 'status' for a NON-NULL value, column not found in result.")
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpPalletsCount: Int
          if (_columnIndexOfPalletsCount == -1) {
            _tmpPalletsCount = 0
          } else {
            _tmpPalletsCount = _stmt.getLong(_columnIndexOfPalletsCount).toInt()
          }
          val _tmpPositionsCount: Int
          if (_columnIndexOfPositionsCount == -1) {
            _tmpPositionsCount = 0
          } else {
            _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          }
          val _tmpAlcoholCode: String
          if (_columnIndexOfAlcoholCode == -1) {
            error("Missing column 'alcohol_code' for a NON-NULL value, column not found in result.")
          } else {
            _tmpAlcoholCode = _stmt.getText(_columnIndexOfAlcoholCode)
          }
          val _tmpAffordances: List<String>
          if (_columnIndexOfAffordances == -1) {
            error("Missing column 'affordances' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
            _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_2)
          }
          val _tmpOrderNumber: String?
          if (_columnIndexOfOrderNumber == -1) {
            _tmpOrderNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfOrderNumber)) {
              _tmpOrderNumber = null
            } else {
              _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
            }
          }
          val _tmpPackingNumber: String?
          if (_columnIndexOfPackingNumber == -1) {
            _tmpPackingNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfPackingNumber)) {
              _tmpPackingNumber = null
            } else {
              _tmpPackingNumber = _stmt.getText(_columnIndexOfPackingNumber)
            }
          }
          val _tmpWaybillNumber: String?
          if (_columnIndexOfWaybillNumber == -1) {
            _tmpWaybillNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfWaybillNumber)) {
              _tmpWaybillNumber = null
            } else {
              _tmpWaybillNumber = _stmt.getText(_columnIndexOfWaybillNumber)
            }
          }
          val _tmpVeterinaryStatus: String?
          if (_columnIndexOfVeterinaryStatus == -1) {
            _tmpVeterinaryStatus = null
          } else {
            if (_stmt.isNull(_columnIndexOfVeterinaryStatus)) {
              _tmpVeterinaryStatus = null
            } else {
              _tmpVeterinaryStatus = _stmt.getText(_columnIndexOfVeterinaryStatus)
            }
          }
          val _tmpVeterinaryStatusType: String?
          if (_columnIndexOfVeterinaryStatusType == -1) {
            _tmpVeterinaryStatusType = null
          } else {
            if (_stmt.isNull(_columnIndexOfVeterinaryStatusType)) {
              _tmpVeterinaryStatusType = null
            } else {
              _tmpVeterinaryStatusType = _stmt.getText(_columnIndexOfVeterinaryStatusType)
            }
          }
          val _tmpType: String
          if (_columnIndexOfType == -1) {
            error("Missing column 'type' for a NON-NULL value, column not found in result.")
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _tmpArrival = ArrivalEntity(_tmpId,_tmpElectronicNumber,_tmpDeliveryDateTime,_tmpConsignmentNote,_tmpIsBlocked,_tmpSupplierName,_tmpStatus,_tmpPalletsCount,_tmpPositionsCount,_tmpAlcoholCode,_tmpAffordances,_tmpOrderNumber,_tmpPackingNumber,_tmpWaybillNumber,_tmpVeterinaryStatus,_tmpVeterinaryStatusType,_tmpType)
          val _tmpPalletsCollection: MutableList<ArrivalsPalletEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpPalletsCollection = checkNotNull(_collectionPallets.get(_tmpKey_1))
          _result = PalletArrivalWrapper(_tmpArrival,_tmpPalletsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnArrivalWithPositions(arrivalId: Long): Flow<ArrivalWithPositionsWrapper?> {
    val _sql: String = "SELECT * FROM arrival WHERE id = ?"
    return createFlow(__db, true, arrayOf("position", "arrival")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, arrivalId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfElectronicNumber: Int = getColumnIndex(_stmt, "electronic_number")
        val _columnIndexOfDeliveryDateTime: Int = getColumnIndex(_stmt, "planned_end")
        val _columnIndexOfConsignmentNote: Int = getColumnIndex(_stmt, "consignment_note")
        val _columnIndexOfIsBlocked: Int = getColumnIndex(_stmt, "is_blocked")
        val _columnIndexOfSupplierName: Int = getColumnIndex(_stmt, "supplier_name")
        val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
        val _columnIndexOfPalletsCount: Int = getColumnIndex(_stmt, "pallets_count")
        val _columnIndexOfPositionsCount: Int = getColumnIndex(_stmt, "positions_count")
        val _columnIndexOfAlcoholCode: Int = getColumnIndex(_stmt, "alcohol_code")
        val _columnIndexOfAffordances: Int = getColumnIndex(_stmt, "affordances")
        val _columnIndexOfOrderNumber: Int = getColumnIndex(_stmt, "order_number")
        val _columnIndexOfPackingNumber: Int = getColumnIndex(_stmt, "packing_number")
        val _columnIndexOfWaybillNumber: Int = getColumnIndex(_stmt, "waybill_number")
        val _columnIndexOfVeterinaryStatus: Int = getColumnIndex(_stmt, "veterinary_status")
        val _columnIndexOfVeterinaryStatusType: Int = getColumnIndex(_stmt, "veterinary_status_type")
        val _columnIndexOfType: Int = getColumnIndex(_stmt, "delivery_method")
        val _collectionPositions: LongSparseArray<MutableList<ArrivalPositionEntity>> = LongSparseArray<MutableList<ArrivalPositionEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPositions.containsKey(_tmpKey)) {
            _collectionPositions.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiparrivalPositionAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalPositionEntity(_connection, _collectionPositions)
        val _result: ArrivalWithPositionsWrapper?
        if (_stmt.step()) {
          val _tmpArrival: ArrivalEntity
          val _tmpId: Long
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpElectronicNumber: String?
          if (_columnIndexOfElectronicNumber == -1) {
            _tmpElectronicNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfElectronicNumber)) {
              _tmpElectronicNumber = null
            } else {
              _tmpElectronicNumber = _stmt.getText(_columnIndexOfElectronicNumber)
            }
          }
          val _tmpDeliveryDateTime: LocalDateTime
          if (_columnIndexOfDeliveryDateTime == -1) {
            error("Missing column 'delivery_date_time' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfDeliveryDateTime)
            _tmpDeliveryDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpConsignmentNote: String?
          if (_columnIndexOfConsignmentNote == -1) {
            _tmpConsignmentNote = null
          } else {
            if (_stmt.isNull(_columnIndexOfConsignmentNote)) {
              _tmpConsignmentNote = null
            } else {
              _tmpConsignmentNote = _stmt.getText(_columnIndexOfConsignmentNote)
            }
          }
          val _tmpIsBlocked: Boolean
          if (_columnIndexOfIsBlocked == -1) {
            _tmpIsBlocked = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
            _tmpIsBlocked = _tmp_1 != 0
          }
          val _tmpSupplierName: String?
          if (_columnIndexOfSupplierName == -1) {
            _tmpSupplierName = null
          } else {
            if (_stmt.isNull(_columnIndexOfSupplierName)) {
              _tmpSupplierName = null
            } else {
              _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
            }
          }
          val _tmpStatus: String
          if (_columnIndexOfStatus == -1) {
            error("Missing column 'status' for a NON-NULL value, column not found in result.")
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpPalletsCount: Int
          if (_columnIndexOfPalletsCount == -1) {
            _tmpPalletsCount = 0
          } else {
            _tmpPalletsCount = _stmt.getLong(_columnIndexOfPalletsCount).toInt()
          }
          val _tmpPositionsCount: Int
          if (_columnIndexOfPositionsCount == -1) {
            _tmpPositionsCount = 0
          } else {
            _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          }
          val _tmpAlcoholCode: String
          if (_columnIndexOfAlcoholCode == -1) {
            error("Missing column 'alcohol_code' for a NON-NULL value, column not found in result.")
          } else {
            _tmpAlcoholCode = _stmt.getText(_columnIndexOfAlcoholCode)
          }
          val _tmpAffordances: List<String>
          if (_columnIndexOfAffordances == -1) {
            error("Missing column 'affordances' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
            _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_2)
          }
          val _tmpOrderNumber: String?
          if (_columnIndexOfOrderNumber == -1) {
            _tmpOrderNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfOrderNumber)) {
              _tmpOrderNumber = null
            } else {
              _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
            }
          }
          val _tmpPackingNumber: String?
          if (_columnIndexOfPackingNumber == -1) {
            _tmpPackingNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfPackingNumber)) {
              _tmpPackingNumber = null
            } else {
              _tmpPackingNumber = _stmt.getText(_columnIndexOfPackingNumber)
            }
          }
          val _tmpWaybillNumber: String?
          if (_columnIndexOfWaybillNumber == -1) {
            _tmpWaybillNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfWaybillNumber)) {
              _tmpWaybillNumber = null
            } else {
              _tmpWaybillNumber = _stmt.getText(_columnIndexOfWaybillNumber)
            }
          }
          val _tmpVeterinaryStatus: String?
          if (_columnIndexOfVeterinaryStatus == -1) {
            _tmpVeterinaryStatus = null
          } else {
            if (_stmt.isNull(_columnIndexOfVeterinaryStatus)) {
              _tmpVeterinaryStatus = null
            } else {
              _tmpVeterinaryStatus = _stmt.getText(_columnIndexOfVeterinaryStatus)
            }
          }
          val _tmpVeterinaryStatusType: String?
          if (_columnIndexOfVeterinaryStatusType == -1) {
            _tmpVeterinaryStatusType = null
          } else {
            if (_stmt.isNull(_columnIndexOfVeterinaryStatusType)) {
              _tmpVeterinaryStatusType = null
            } else {
              _tmpVeterinaryStatusType = _stmt.getText(_columnIndexOfVeterinaryStatusType)
            }
          }
          val _tmpType: String
          if (_columnIndexOfType == -1) {
            error("Missing column 'type' for a NON-NULL value, column not found in result.")
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _tmpArrival = ArrivalEntity(_tmpId,_tmpElectronicNumber,_tmpDeliveryDateTime,_tmpConsignmentNote,_tmpIsBlocked,_tmpSupplierName,_tmpStatus,_tmpPalletsCount,_tmpPositionsCount,_tmpAlcoholCode,_tmpAffordances,_tmpOrderNumber,_tmpPackingNumber,_tmpWaybillNumber,_tmpVeterinaryStatus,_tmpVeterinaryStatusType,_tmpType)
          val _tmpPositionsCollection: MutableList<ArrivalPositionEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpPositionsCollection = checkNotNull(_collectionPositions.get(_tmpKey_1))
          _result = ArrivalWithPositionsWrapper(_tmpArrival,_tmpPositionsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnPositionWithArrival(itemId: String): Flow<PositionWithArrivalWrapper?> {
    val _sql: String = "SELECT * FROM position WHERE id = ? LIMIT 1"
    return createFlow(__db, true, arrayOf("arrival", "position")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndex(_stmt, "arrival_id")
        val _columnIndexOfArticle: Int = getColumnIndex(_stmt, "article")
        val _columnIndexOfItemName: Int = getColumnIndex(_stmt, "itemName")
        val _columnIndexOfItemDesc: Int = getColumnIndex(_stmt, "itemDesc")
        val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndex(_stmt, "unitOfMeasureCode")
        val _columnIndexOfTargetQuantity: Int = getColumnIndex(_stmt, "targetQuantity")
        val _columnIndexOfPackingListQuantity: Int = getColumnIndex(_stmt, "packingListQuantity")
        val _columnIndexOfCorrectedQuantity: Int = getColumnIndex(_stmt, "correctedQuantity")
        val _columnIndexOfVeterinaryCertificateQuantity: Int = getColumnIndex(_stmt, "veterinaryCertificateQuantity")
        val _columnIndexOfOrderNumber: Int = getColumnIndex(_stmt, "orderNumber")
        val _columnIndexOfExpirationDateTime: Int = getColumnIndex(_stmt, "expiration_date")
        val _columnIndexOfLastChangeDateTime: Int = getColumnIndex(_stmt, "lastChangeDateTime")
        val _columnIndexOfReturnQuantity: Int = getColumnIndex(_stmt, "return_quantity")
        val _columnIndexOfReturnReasonId: Int = getColumnIndex(_stmt, "reason_id")
        val _columnIndexOfReturnReasonName: Int = getColumnIndex(_stmt, "reason_name")
        val _columnIndexOfPackingType: Int = getColumnIndex(_stmt, "packingType")
        val _columnIndexOfQuantityAlcoSet: Int = getColumnIndex(_stmt, "quantityAlcoSet")
        val _columnIndexOfItemType: Int = getColumnIndex(_stmt, "itemType")
        val _columnIndexOfNetWeight: Int = getColumnIndex(_stmt, "net_weight_done")
        val _columnIndexOfAffordances: Int = getColumnIndex(_stmt, "affordances")
        val _columnIndexOfControlCisRequiredQuantity: Int = getColumnIndex(_stmt, "controlCisRequiredQuantity")
        val _columnIndexOfControlCisScannedQuantity: Int = getColumnIndex(_stmt, "controlCisScannedQuantity")
        val _columnIndexOfIsControlCisScanRequired: Int = getColumnIndex(_stmt, "isControlCisScanRequired")
        val _columnIndexOfIsEditAfterSingleScan: Int = getColumnIndex(_stmt, "isEditAfterSingleScan")
        val _collectionArrival: LongSparseArray<ArrivalEntity?> = LongSparseArray<ArrivalEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfArrivalId)
          _collectionArrival.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshippalletArrivalAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalEntity(_connection, _collectionArrival)
        val _result: PositionWithArrivalWrapper?
        if (_stmt.step()) {
          val _tmpPosition: ArrivalPositionEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpArrivalId: Long
          if (_columnIndexOfArrivalId == -1) {
            _tmpArrivalId = 0
          } else {
            _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          }
          val _tmpArticle: String
          if (_columnIndexOfArticle == -1) {
            error("Missing column 'article' for a NON-NULL value, column not found in result.")
          } else {
            _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          }
          val _tmpItemName: String
          if (_columnIndexOfItemName == -1) {
            error("Missing column 'itemName' for a NON-NULL value, column not found in result.")
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          }
          val _tmpItemDesc: String?
          if (_columnIndexOfItemDesc == -1) {
            _tmpItemDesc = null
          } else {
            if (_stmt.isNull(_columnIndexOfItemDesc)) {
              _tmpItemDesc = null
            } else {
              _tmpItemDesc = _stmt.getText(_columnIndexOfItemDesc)
            }
          }
          val _tmpUnitOfMeasureCode: String
          if (_columnIndexOfUnitOfMeasureCode == -1) {
            error("Missing column 'unitOfMeasureCode' for a NON-NULL value, column not found in result.")
          } else {
            _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          }
          val _tmpTargetQuantity: Float?
          if (_columnIndexOfTargetQuantity == -1) {
            _tmpTargetQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfTargetQuantity)) {
              _tmpTargetQuantity = null
            } else {
              _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
            }
          }
          val _tmpPackingListQuantity: Float?
          if (_columnIndexOfPackingListQuantity == -1) {
            _tmpPackingListQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfPackingListQuantity)) {
              _tmpPackingListQuantity = null
            } else {
              _tmpPackingListQuantity = _stmt.getDouble(_columnIndexOfPackingListQuantity).toFloat()
            }
          }
          val _tmpCorrectedQuantity: Float?
          if (_columnIndexOfCorrectedQuantity == -1) {
            _tmpCorrectedQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfCorrectedQuantity)) {
              _tmpCorrectedQuantity = null
            } else {
              _tmpCorrectedQuantity = _stmt.getDouble(_columnIndexOfCorrectedQuantity).toFloat()
            }
          }
          val _tmpVeterinaryCertificateQuantity: Float?
          if (_columnIndexOfVeterinaryCertificateQuantity == -1) {
            _tmpVeterinaryCertificateQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfVeterinaryCertificateQuantity)) {
              _tmpVeterinaryCertificateQuantity = null
            } else {
              _tmpVeterinaryCertificateQuantity = _stmt.getDouble(_columnIndexOfVeterinaryCertificateQuantity).toFloat()
            }
          }
          val _tmpOrderNumber: String
          if (_columnIndexOfOrderNumber == -1) {
            error("Missing column 'orderNumber' for a NON-NULL value, column not found in result.")
          } else {
            _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          }
          val _tmpExpirationDateTime: LocalDateTime?
          if (_columnIndexOfExpirationDateTime == -1) {
            _tmpExpirationDateTime = null
          } else {
            val _tmp: Long?
            if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
            }
            if (_tmp == null) {
              _tmpExpirationDateTime = null
            } else {
              _tmpExpirationDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
            }
          }
          val _tmpLastChangeDateTime: LocalDateTime?
          if (_columnIndexOfLastChangeDateTime == -1) {
            _tmpLastChangeDateTime = null
          } else {
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeDateTime)
            }
            if (_tmp_1 == null) {
              _tmpLastChangeDateTime = null
            } else {
              _tmpLastChangeDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
            }
          }
          val _tmpReturnQuantity: Float?
          if (_columnIndexOfReturnQuantity == -1) {
            _tmpReturnQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfReturnQuantity)) {
              _tmpReturnQuantity = null
            } else {
              _tmpReturnQuantity = _stmt.getDouble(_columnIndexOfReturnQuantity).toFloat()
            }
          }
          val _tmpReturnReasonId: Int?
          if (_columnIndexOfReturnReasonId == -1) {
            _tmpReturnReasonId = null
          } else {
            if (_stmt.isNull(_columnIndexOfReturnReasonId)) {
              _tmpReturnReasonId = null
            } else {
              _tmpReturnReasonId = _stmt.getLong(_columnIndexOfReturnReasonId).toInt()
            }
          }
          val _tmpReturnReasonName: String?
          if (_columnIndexOfReturnReasonName == -1) {
            _tmpReturnReasonName = null
          } else {
            if (_stmt.isNull(_columnIndexOfReturnReasonName)) {
              _tmpReturnReasonName = null
            } else {
              _tmpReturnReasonName = _stmt.getText(_columnIndexOfReturnReasonName)
            }
          }
          val _tmpPackingType: String?
          if (_columnIndexOfPackingType == -1) {
            _tmpPackingType = null
          } else {
            if (_stmt.isNull(_columnIndexOfPackingType)) {
              _tmpPackingType = null
            } else {
              _tmpPackingType = _stmt.getText(_columnIndexOfPackingType)
            }
          }
          val _tmpQuantityAlcoSet: Int
          if (_columnIndexOfQuantityAlcoSet == -1) {
            _tmpQuantityAlcoSet = 0
          } else {
            _tmpQuantityAlcoSet = _stmt.getLong(_columnIndexOfQuantityAlcoSet).toInt()
          }
          val _tmpItemType: String
          if (_columnIndexOfItemType == -1) {
            error("Missing column 'itemType' for a NON-NULL value, column not found in result.")
          } else {
            _tmpItemType = _stmt.getText(_columnIndexOfItemType)
          }
          val _tmpNetWeight: Float?
          if (_columnIndexOfNetWeight == -1) {
            _tmpNetWeight = null
          } else {
            if (_stmt.isNull(_columnIndexOfNetWeight)) {
              _tmpNetWeight = null
            } else {
              _tmpNetWeight = _stmt.getDouble(_columnIndexOfNetWeight).toFloat()
            }
          }
          val _tmpAffordances: List<String>
          if (_columnIndexOfAffordances == -1) {
            error("Missing column 'affordances' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
            _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_2)
          }
          val _tmpControlCisRequiredQuantity: Int
          if (_columnIndexOfControlCisRequiredQuantity == -1) {
            _tmpControlCisRequiredQuantity = 0
          } else {
            _tmpControlCisRequiredQuantity = _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          }
          val _tmpControlCisScannedQuantity: Int
          if (_columnIndexOfControlCisScannedQuantity == -1) {
            _tmpControlCisScannedQuantity = 0
          } else {
            _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          }
          val _tmpIsControlCisScanRequired: Boolean
          if (_columnIndexOfIsControlCisScanRequired == -1) {
            _tmpIsControlCisScanRequired = false
          } else {
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
            _tmpIsControlCisScanRequired = _tmp_3 != 0
          }
          val _tmpIsEditAfterSingleScan: Boolean
          if (_columnIndexOfIsEditAfterSingleScan == -1) {
            _tmpIsEditAfterSingleScan = false
          } else {
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
            _tmpIsEditAfterSingleScan = _tmp_4 != 0
          }
          _tmpPosition = ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
          val _tmpArrival: ArrivalEntity?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfArrivalId)
          _tmpArrival = _collectionArrival.get(_tmpKey_1)
          if (_tmpArrival == null) {
            error("Relationship item 'arrival' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'arrival_id' and entityColumn named 'id'.")
          }
          _result = PositionWithArrivalWrapper(_tmpPosition,_tmpArrival)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPositionWithArrival(itemId: String): PositionWithArrivalWrapper? {
    val _sql: String = "SELECT * FROM position WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndex(_stmt, "arrival_id")
        val _columnIndexOfArticle: Int = getColumnIndex(_stmt, "article")
        val _columnIndexOfItemName: Int = getColumnIndex(_stmt, "itemName")
        val _columnIndexOfItemDesc: Int = getColumnIndex(_stmt, "itemDesc")
        val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndex(_stmt, "unitOfMeasureCode")
        val _columnIndexOfTargetQuantity: Int = getColumnIndex(_stmt, "targetQuantity")
        val _columnIndexOfPackingListQuantity: Int = getColumnIndex(_stmt, "packingListQuantity")
        val _columnIndexOfCorrectedQuantity: Int = getColumnIndex(_stmt, "correctedQuantity")
        val _columnIndexOfVeterinaryCertificateQuantity: Int = getColumnIndex(_stmt, "veterinaryCertificateQuantity")
        val _columnIndexOfOrderNumber: Int = getColumnIndex(_stmt, "orderNumber")
        val _columnIndexOfExpirationDateTime: Int = getColumnIndex(_stmt, "expiration_date")
        val _columnIndexOfLastChangeDateTime: Int = getColumnIndex(_stmt, "lastChangeDateTime")
        val _columnIndexOfReturnQuantity: Int = getColumnIndex(_stmt, "return_quantity")
        val _columnIndexOfReturnReasonId: Int = getColumnIndex(_stmt, "reason_id")
        val _columnIndexOfReturnReasonName: Int = getColumnIndex(_stmt, "reason_name")
        val _columnIndexOfPackingType: Int = getColumnIndex(_stmt, "packingType")
        val _columnIndexOfQuantityAlcoSet: Int = getColumnIndex(_stmt, "quantityAlcoSet")
        val _columnIndexOfItemType: Int = getColumnIndex(_stmt, "itemType")
        val _columnIndexOfNetWeight: Int = getColumnIndex(_stmt, "net_weight_done")
        val _columnIndexOfAffordances: Int = getColumnIndex(_stmt, "affordances")
        val _columnIndexOfControlCisRequiredQuantity: Int = getColumnIndex(_stmt, "controlCisRequiredQuantity")
        val _columnIndexOfControlCisScannedQuantity: Int = getColumnIndex(_stmt, "controlCisScannedQuantity")
        val _columnIndexOfIsControlCisScanRequired: Int = getColumnIndex(_stmt, "isControlCisScanRequired")
        val _columnIndexOfIsEditAfterSingleScan: Int = getColumnIndex(_stmt, "isEditAfterSingleScan")
        val _collectionArrival: LongSparseArray<ArrivalEntity?> = LongSparseArray<ArrivalEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfArrivalId)
          _collectionArrival.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshippalletArrivalAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalEntity(_connection, _collectionArrival)
        val _result: PositionWithArrivalWrapper?
        if (_stmt.step()) {
          val _tmpPosition: ArrivalPositionEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpArrivalId: Long
          if (_columnIndexOfArrivalId == -1) {
            _tmpArrivalId = 0
          } else {
            _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          }
          val _tmpArticle: String
          if (_columnIndexOfArticle == -1) {
            error("Missing column 'article' for a NON-NULL value, column not found in result.")
          } else {
            _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          }
          val _tmpItemName: String
          if (_columnIndexOfItemName == -1) {
            error("Missing column 'itemName' for a NON-NULL value, column not found in result.")
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          }
          val _tmpItemDesc: String?
          if (_columnIndexOfItemDesc == -1) {
            _tmpItemDesc = null
          } else {
            if (_stmt.isNull(_columnIndexOfItemDesc)) {
              _tmpItemDesc = null
            } else {
              _tmpItemDesc = _stmt.getText(_columnIndexOfItemDesc)
            }
          }
          val _tmpUnitOfMeasureCode: String
          if (_columnIndexOfUnitOfMeasureCode == -1) {
            error("Missing column 'unitOfMeasureCode' for a NON-NULL value, column not found in result.")
          } else {
            _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          }
          val _tmpTargetQuantity: Float?
          if (_columnIndexOfTargetQuantity == -1) {
            _tmpTargetQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfTargetQuantity)) {
              _tmpTargetQuantity = null
            } else {
              _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
            }
          }
          val _tmpPackingListQuantity: Float?
          if (_columnIndexOfPackingListQuantity == -1) {
            _tmpPackingListQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfPackingListQuantity)) {
              _tmpPackingListQuantity = null
            } else {
              _tmpPackingListQuantity = _stmt.getDouble(_columnIndexOfPackingListQuantity).toFloat()
            }
          }
          val _tmpCorrectedQuantity: Float?
          if (_columnIndexOfCorrectedQuantity == -1) {
            _tmpCorrectedQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfCorrectedQuantity)) {
              _tmpCorrectedQuantity = null
            } else {
              _tmpCorrectedQuantity = _stmt.getDouble(_columnIndexOfCorrectedQuantity).toFloat()
            }
          }
          val _tmpVeterinaryCertificateQuantity: Float?
          if (_columnIndexOfVeterinaryCertificateQuantity == -1) {
            _tmpVeterinaryCertificateQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfVeterinaryCertificateQuantity)) {
              _tmpVeterinaryCertificateQuantity = null
            } else {
              _tmpVeterinaryCertificateQuantity = _stmt.getDouble(_columnIndexOfVeterinaryCertificateQuantity).toFloat()
            }
          }
          val _tmpOrderNumber: String
          if (_columnIndexOfOrderNumber == -1) {
            error("Missing column 'orderNumber' for a NON-NULL value, column not found in result.")
          } else {
            _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          }
          val _tmpExpirationDateTime: LocalDateTime?
          if (_columnIndexOfExpirationDateTime == -1) {
            _tmpExpirationDateTime = null
          } else {
            val _tmp: Long?
            if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
            }
            if (_tmp == null) {
              _tmpExpirationDateTime = null
            } else {
              _tmpExpirationDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
            }
          }
          val _tmpLastChangeDateTime: LocalDateTime?
          if (_columnIndexOfLastChangeDateTime == -1) {
            _tmpLastChangeDateTime = null
          } else {
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeDateTime)
            }
            if (_tmp_1 == null) {
              _tmpLastChangeDateTime = null
            } else {
              _tmpLastChangeDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
            }
          }
          val _tmpReturnQuantity: Float?
          if (_columnIndexOfReturnQuantity == -1) {
            _tmpReturnQuantity = null
          } else {
            if (_stmt.isNull(_columnIndexOfReturnQuantity)) {
              _tmpReturnQuantity = null
            } else {
              _tmpReturnQuantity = _stmt.getDouble(_columnIndexOfReturnQuantity).toFloat()
            }
          }
          val _tmpReturnReasonId: Int?
          if (_columnIndexOfReturnReasonId == -1) {
            _tmpReturnReasonId = null
          } else {
            if (_stmt.isNull(_columnIndexOfReturnReasonId)) {
              _tmpReturnReasonId = null
            } else {
              _tmpReturnReasonId = _stmt.getLong(_columnIndexOfReturnReasonId).toInt()
            }
          }
          val _tmpReturnReasonName: String?
          if (_columnIndexOfReturnReasonName == -1) {
            _tmpReturnReasonName = null
          } else {
            if (_stmt.isNull(_columnIndexOfReturnReasonName)) {
              _tmpReturnReasonName = null
            } else {
              _tmpReturnReasonName = _stmt.getText(_columnIndexOfReturnReasonName)
            }
          }
          val _tmpPackingType: String?
          if (_columnIndexOfPackingType == -1) {
            _tmpPackingType = null
          } else {
            if (_stmt.isNull(_columnIndexOfPackingType)) {
              _tmpPackingType = null
            } else {
              _tmpPackingType = _stmt.getText(_columnIndexOfPackingType)
            }
          }
          val _tmpQuantityAlcoSet: Int
          if (_columnIndexOfQuantityAlcoSet == -1) {
            _tmpQuantityAlcoSet = 0
          } else {
            _tmpQuantityAlcoSet = _stmt.getLong(_columnIndexOfQuantityAlcoSet).toInt()
          }
          val _tmpItemType: String
          if (_columnIndexOfItemType == -1) {
            error("Missing column 'itemType' for a NON-NULL value, column not found in result.")
          } else {
            _tmpItemType = _stmt.getText(_columnIndexOfItemType)
          }
          val _tmpNetWeight: Float?
          if (_columnIndexOfNetWeight == -1) {
            _tmpNetWeight = null
          } else {
            if (_stmt.isNull(_columnIndexOfNetWeight)) {
              _tmpNetWeight = null
            } else {
              _tmpNetWeight = _stmt.getDouble(_columnIndexOfNetWeight).toFloat()
            }
          }
          val _tmpAffordances: List<String>
          if (_columnIndexOfAffordances == -1) {
            error("Missing column 'affordances' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
            _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_2)
          }
          val _tmpControlCisRequiredQuantity: Int
          if (_columnIndexOfControlCisRequiredQuantity == -1) {
            _tmpControlCisRequiredQuantity = 0
          } else {
            _tmpControlCisRequiredQuantity = _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          }
          val _tmpControlCisScannedQuantity: Int
          if (_columnIndexOfControlCisScannedQuantity == -1) {
            _tmpControlCisScannedQuantity = 0
          } else {
            _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          }
          val _tmpIsControlCisScanRequired: Boolean
          if (_columnIndexOfIsControlCisScanRequired == -1) {
            _tmpIsControlCisScanRequired = false
          } else {
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
            _tmpIsControlCisScanRequired = _tmp_3 != 0
          }
          val _tmpIsEditAfterSingleScan: Boolean
          if (_columnIndexOfIsEditAfterSingleScan == -1) {
            _tmpIsEditAfterSingleScan = false
          } else {
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
            _tmpIsEditAfterSingleScan = _tmp_4 != 0
          }
          _tmpPosition = ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
          val _tmpArrival: ArrivalEntity?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfArrivalId)
          _tmpArrival = _collectionArrival.get(_tmpKey_1)
          if (_tmpArrival == null) {
            error("Relationship item 'arrival' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'arrival_id' and entityColumn named 'id'.")
          }
          _result = PositionWithArrivalWrapper(_tmpPosition,_tmpArrival)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPalletWithPositionsFlow(palletId: Long): Flow<ArrivalPalletWithPositionsWrapper?> {
    val _sql: String = "SELECT * FROM `arrivals_pallet` WHERE id = ? LIMIT 1"
    return createFlow(__db, true, arrayOf("arrival_pallet_position", "arrivals_pallet")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, palletId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndex(_stmt, "arrival_id")
        val _columnIndexOfNumber: Int = getColumnIndex(_stmt, "number")
        val _columnIndexOfPositionsCount: Int = getColumnIndex(_stmt, "positions_count")
        val _columnIndexOfHasDifference: Int = getColumnIndex(_stmt, "has_difference")
        val _columnIndexOfIsConfirmed: Int = getColumnIndex(_stmt, "is_confirmed")
        val _columnIndexOfViolationTypeName: Int = getColumnIndex(_stmt, "violation_type_name")
        val _columnIndexOfRegistryWeight: Int = getColumnIndex(_stmt, "registry_weight")
        val _columnIndexOfActualWeight: Int = getColumnIndex(_stmt, "actual_weight")
        val _columnIndexOfMinDiffWeight: Int = getColumnIndex(_stmt, "min_diff_weight")
        val _columnIndexOfIsExcess: Int = getColumnIndex(_stmt, "is_excess")
        val _columnIndexOfIsConfidential: Int = getColumnIndex(_stmt, "is_confidential")
        val _collectionPositions: LongSparseArray<MutableList<ArrivalPalletPositionEntity>> = LongSparseArray<MutableList<ArrivalPalletPositionEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPositions.containsKey(_tmpKey)) {
            _collectionPositions.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiparrivalPalletPositionAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalPalletPositionEntity(_connection, _collectionPositions)
        val _result: ArrivalPalletWithPositionsWrapper?
        if (_stmt.step()) {
          val _tmpPallet: ArrivalsPalletEntity
          val _tmpId: Long
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpArrivalId: Long
          if (_columnIndexOfArrivalId == -1) {
            _tmpArrivalId = 0
          } else {
            _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          }
          val _tmpNumber: String
          if (_columnIndexOfNumber == -1) {
            error("Missing column 'number' for a NON-NULL value, column not found in result.")
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpPositionsCount: Int
          if (_columnIndexOfPositionsCount == -1) {
            _tmpPositionsCount = 0
          } else {
            _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          }
          val _tmpHasDifference: Boolean?
          if (_columnIndexOfHasDifference == -1) {
            _tmpHasDifference = null
          } else {
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfHasDifference)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfHasDifference).toInt()
            }
            _tmpHasDifference = _tmp?.let { it != 0 }
          }
          val _tmpIsConfirmed: Boolean
          if (_columnIndexOfIsConfirmed == -1) {
            _tmpIsConfirmed = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsConfirmed).toInt()
            _tmpIsConfirmed = _tmp_1 != 0
          }
          val _tmpViolationTypeName: String?
          if (_columnIndexOfViolationTypeName == -1) {
            _tmpViolationTypeName = null
          } else {
            if (_stmt.isNull(_columnIndexOfViolationTypeName)) {
              _tmpViolationTypeName = null
            } else {
              _tmpViolationTypeName = _stmt.getText(_columnIndexOfViolationTypeName)
            }
          }
          val _tmpRegistryWeight: Float?
          if (_columnIndexOfRegistryWeight == -1) {
            _tmpRegistryWeight = null
          } else {
            if (_stmt.isNull(_columnIndexOfRegistryWeight)) {
              _tmpRegistryWeight = null
            } else {
              _tmpRegistryWeight = _stmt.getDouble(_columnIndexOfRegistryWeight).toFloat()
            }
          }
          val _tmpActualWeight: Float?
          if (_columnIndexOfActualWeight == -1) {
            _tmpActualWeight = null
          } else {
            if (_stmt.isNull(_columnIndexOfActualWeight)) {
              _tmpActualWeight = null
            } else {
              _tmpActualWeight = _stmt.getDouble(_columnIndexOfActualWeight).toFloat()
            }
          }
          val _tmpMinDiffWeight: Float
          if (_columnIndexOfMinDiffWeight == -1) {
            _tmpMinDiffWeight = 0f
          } else {
            _tmpMinDiffWeight = _stmt.getDouble(_columnIndexOfMinDiffWeight).toFloat()
          }
          val _tmpIsExcess: Boolean
          if (_columnIndexOfIsExcess == -1) {
            _tmpIsExcess = false
          } else {
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsExcess).toInt()
            _tmpIsExcess = _tmp_2 != 0
          }
          val _tmpIsConfidential: Boolean
          if (_columnIndexOfIsConfidential == -1) {
            _tmpIsConfidential = false
          } else {
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsConfidential).toInt()
            _tmpIsConfidential = _tmp_3 != 0
          }
          _tmpPallet = ArrivalsPalletEntity(_tmpId,_tmpArrivalId,_tmpNumber,_tmpPositionsCount,_tmpHasDifference,_tmpIsConfirmed,_tmpViolationTypeName,_tmpRegistryWeight,_tmpActualWeight,_tmpMinDiffWeight,_tmpIsExcess,_tmpIsConfidential)
          val _tmpPositionsCollection: MutableList<ArrivalPalletPositionEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpPositionsCollection = checkNotNull(_collectionPositions.get(_tmpKey_1))
          _result = ArrivalPalletWithPositionsWrapper(_tmpPallet,_tmpPositionsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPosition(arrivalId: Long, article: String): ArrivalPositionEntity? {
    val _sql: String = "SELECT * FROM `position` WHERE arrival_id = ? AND article = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, arrivalId)
        _argIndex = 2
        _stmt.bindText(_argIndex, article)
        val _result: ArrivalPositionEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalPositionEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeArrivalTable() {
    val _sql: String = "DELETE FROM arrival"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePositionsById(arrivalId: Long) {
    val _sql: String = "DELETE FROM `position` WHERE arrival_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, arrivalId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePalletById(palletId: Long) {
    val _sql: String = "DELETE FROM `arrivals_pallet` WHERE arrival_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, palletId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePositionsTable() {
    val _sql: String = "DELETE FROM `position`"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeArrivalsPalletTable() {
    val _sql: String = "DELETE FROM `arrivals_pallet`"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateExpirationDate(
    expirationDate: LocalDateTime?,
    arrivalId: Long,
    article: String,
  ) {
    val _sql: String = "UPDATE position SET expiration_date = ? WHERE arrival_id = ? AND article = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = expirationDate?.let { __localDateTimeConverter.dateTimeToUtcTimestamp(it) }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, arrivalId)
        _argIndex = 3
        _stmt.bindText(_argIndex, article)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateNetWeight(
    arrivalId: Long,
    article: String,
    netWeight: Float,
  ) {
    val _sql: String = "UPDATE `position` SET net_weight_done = ? WHERE arrival_id = ? AND article = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, netWeight.toDouble())
        _argIndex = 2
        _stmt.bindLong(_argIndex, arrivalId)
        _argIndex = 3
        _stmt.bindText(_argIndex, article)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalEntity(statement: SQLiteStatement): ArrivalEntity {
    val _entity: ArrivalEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfElectronicNumber: Int = getColumnIndex(statement, "electronic_number")
    val _columnIndexOfDeliveryDateTime: Int = getColumnIndex(statement, "planned_end")
    val _columnIndexOfConsignmentNote: Int = getColumnIndex(statement, "consignment_note")
    val _columnIndexOfIsBlocked: Int = getColumnIndex(statement, "is_blocked")
    val _columnIndexOfSupplierName: Int = getColumnIndex(statement, "supplier_name")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfPalletsCount: Int = getColumnIndex(statement, "pallets_count")
    val _columnIndexOfPositionsCount: Int = getColumnIndex(statement, "positions_count")
    val _columnIndexOfAlcoholCode: Int = getColumnIndex(statement, "alcohol_code")
    val _columnIndexOfAffordances: Int = getColumnIndex(statement, "affordances")
    val _columnIndexOfOrderNumber: Int = getColumnIndex(statement, "order_number")
    val _columnIndexOfPackingNumber: Int = getColumnIndex(statement, "packing_number")
    val _columnIndexOfWaybillNumber: Int = getColumnIndex(statement, "waybill_number")
    val _columnIndexOfVeterinaryStatus: Int = getColumnIndex(statement, "veterinary_status")
    val _columnIndexOfVeterinaryStatusType: Int = getColumnIndex(statement, "veterinary_status_type")
    val _columnIndexOfType: Int = getColumnIndex(statement, "delivery_method")
    val _tmpId: Long
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId)
    }
    val _tmpElectronicNumber: String?
    if (_columnIndexOfElectronicNumber == -1) {
      _tmpElectronicNumber = null
    } else {
      if (statement.isNull(_columnIndexOfElectronicNumber)) {
        _tmpElectronicNumber = null
      } else {
        _tmpElectronicNumber = statement.getText(_columnIndexOfElectronicNumber)
      }
    }
    val _tmpDeliveryDateTime: LocalDateTime
    if (_columnIndexOfDeliveryDateTime == -1) {
      error("Missing column 'delivery_date_time' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: Long
      _tmp = statement.getLong(_columnIndexOfDeliveryDateTime)
      _tmpDeliveryDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
    }
    val _tmpConsignmentNote: String?
    if (_columnIndexOfConsignmentNote == -1) {
      _tmpConsignmentNote = null
    } else {
      if (statement.isNull(_columnIndexOfConsignmentNote)) {
        _tmpConsignmentNote = null
      } else {
        _tmpConsignmentNote = statement.getText(_columnIndexOfConsignmentNote)
      }
    }
    val _tmpIsBlocked: Boolean
    if (_columnIndexOfIsBlocked == -1) {
      _tmpIsBlocked = false
    } else {
      val _tmp_1: Int
      _tmp_1 = statement.getLong(_columnIndexOfIsBlocked).toInt()
      _tmpIsBlocked = _tmp_1 != 0
    }
    val _tmpSupplierName: String?
    if (_columnIndexOfSupplierName == -1) {
      _tmpSupplierName = null
    } else {
      if (statement.isNull(_columnIndexOfSupplierName)) {
        _tmpSupplierName = null
      } else {
        _tmpSupplierName = statement.getText(_columnIndexOfSupplierName)
      }
    }
    val _tmpStatus: String
    if (_columnIndexOfStatus == -1) {
      error("Missing column 'status' for a NON-NULL value, column not found in result.")
    } else {
      _tmpStatus = statement.getText(_columnIndexOfStatus)
    }
    val _tmpPalletsCount: Int
    if (_columnIndexOfPalletsCount == -1) {
      _tmpPalletsCount = 0
    } else {
      _tmpPalletsCount = statement.getLong(_columnIndexOfPalletsCount).toInt()
    }
    val _tmpPositionsCount: Int
    if (_columnIndexOfPositionsCount == -1) {
      _tmpPositionsCount = 0
    } else {
      _tmpPositionsCount = statement.getLong(_columnIndexOfPositionsCount).toInt()
    }
    val _tmpAlcoholCode: String
    if (_columnIndexOfAlcoholCode == -1) {
      error("Missing column 'alcohol_code' for a NON-NULL value, column not found in result.")
    } else {
      _tmpAlcoholCode = statement.getText(_columnIndexOfAlcoholCode)
    }
    val _tmpAffordances: List<String>
    if (_columnIndexOfAffordances == -1) {
      error("Missing column 'affordances' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_2: String
      _tmp_2 = statement.getText(_columnIndexOfAffordances)
      _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_2)
    }
    val _tmpOrderNumber: String?
    if (_columnIndexOfOrderNumber == -1) {
      _tmpOrderNumber = null
    } else {
      if (statement.isNull(_columnIndexOfOrderNumber)) {
        _tmpOrderNumber = null
      } else {
        _tmpOrderNumber = statement.getText(_columnIndexOfOrderNumber)
      }
    }
    val _tmpPackingNumber: String?
    if (_columnIndexOfPackingNumber == -1) {
      _tmpPackingNumber = null
    } else {
      if (statement.isNull(_columnIndexOfPackingNumber)) {
        _tmpPackingNumber = null
      } else {
        _tmpPackingNumber = statement.getText(_columnIndexOfPackingNumber)
      }
    }
    val _tmpWaybillNumber: String?
    if (_columnIndexOfWaybillNumber == -1) {
      _tmpWaybillNumber = null
    } else {
      if (statement.isNull(_columnIndexOfWaybillNumber)) {
        _tmpWaybillNumber = null
      } else {
        _tmpWaybillNumber = statement.getText(_columnIndexOfWaybillNumber)
      }
    }
    val _tmpVeterinaryStatus: String?
    if (_columnIndexOfVeterinaryStatus == -1) {
      _tmpVeterinaryStatus = null
    } else {
      if (statement.isNull(_columnIndexOfVeterinaryStatus)) {
        _tmpVeterinaryStatus = null
      } else {
        _tmpVeterinaryStatus = statement.getText(_columnIndexOfVeterinaryStatus)
      }
    }
    val _tmpVeterinaryStatusType: String?
    if (_columnIndexOfVeterinaryStatusType == -1) {
      _tmpVeterinaryStatusType = null
    } else {
      if (statement.isNull(_columnIndexOfVeterinaryStatusType)) {
        _tmpVeterinaryStatusType = null
      } else {
        _tmpVeterinaryStatusType = statement.getText(_columnIndexOfVeterinaryStatusType)
      }
    }
    val _tmpType: String
    if (_columnIndexOfType == -1) {
      error("Missing column 'type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpType = statement.getText(_columnIndexOfType)
    }
    _entity = ArrivalEntity(_tmpId,_tmpElectronicNumber,_tmpDeliveryDateTime,_tmpConsignmentNote,_tmpIsBlocked,_tmpSupplierName,_tmpStatus,_tmpPalletsCount,_tmpPositionsCount,_tmpAlcoholCode,_tmpAffordances,_tmpOrderNumber,_tmpPackingNumber,_tmpWaybillNumber,_tmpVeterinaryStatus,_tmpVeterinaryStatusType,_tmpType)
    return _entity
  }

  private fun __fetchRelationshippalletArrivalAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalEntity(_connection: SQLiteConnection, _map: LongSparseArray<ArrivalEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshippalletArrivalAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`electronic_number`,`planned_end`,`consignment_note`,`is_blocked`,`supplier_name`,`status`,`pallets_count`,`positions_count`,`alcohol_code`,`affordances`,`order_number`,`packing_number`,`waybill_number`,`veterinary_status`,`veterinary_status_type`,`delivery_method` FROM `arrival` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ArrivalEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalEntity(_stmt)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalsPalletEntity(statement: SQLiteStatement): ArrivalsPalletEntity {
    val _entity: ArrivalsPalletEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfArrivalId: Int = getColumnIndex(statement, "arrival_id")
    val _columnIndexOfNumber: Int = getColumnIndex(statement, "number")
    val _columnIndexOfPositionsCount: Int = getColumnIndex(statement, "positions_count")
    val _columnIndexOfHasDifference: Int = getColumnIndex(statement, "has_difference")
    val _columnIndexOfIsConfirmed: Int = getColumnIndex(statement, "is_confirmed")
    val _columnIndexOfViolationTypeName: Int = getColumnIndex(statement, "violation_type_name")
    val _columnIndexOfRegistryWeight: Int = getColumnIndex(statement, "registry_weight")
    val _columnIndexOfActualWeight: Int = getColumnIndex(statement, "actual_weight")
    val _columnIndexOfMinDiffWeight: Int = getColumnIndex(statement, "min_diff_weight")
    val _columnIndexOfIsExcess: Int = getColumnIndex(statement, "is_excess")
    val _columnIndexOfIsConfidential: Int = getColumnIndex(statement, "is_confidential")
    val _tmpId: Long
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId)
    }
    val _tmpArrivalId: Long
    if (_columnIndexOfArrivalId == -1) {
      _tmpArrivalId = 0
    } else {
      _tmpArrivalId = statement.getLong(_columnIndexOfArrivalId)
    }
    val _tmpNumber: String
    if (_columnIndexOfNumber == -1) {
      error("Missing column 'number' for a NON-NULL value, column not found in result.")
    } else {
      _tmpNumber = statement.getText(_columnIndexOfNumber)
    }
    val _tmpPositionsCount: Int
    if (_columnIndexOfPositionsCount == -1) {
      _tmpPositionsCount = 0
    } else {
      _tmpPositionsCount = statement.getLong(_columnIndexOfPositionsCount).toInt()
    }
    val _tmpHasDifference: Boolean?
    if (_columnIndexOfHasDifference == -1) {
      _tmpHasDifference = null
    } else {
      val _tmp: Int?
      if (statement.isNull(_columnIndexOfHasDifference)) {
        _tmp = null
      } else {
        _tmp = statement.getLong(_columnIndexOfHasDifference).toInt()
      }
      _tmpHasDifference = _tmp?.let { it != 0 }
    }
    val _tmpIsConfirmed: Boolean
    if (_columnIndexOfIsConfirmed == -1) {
      _tmpIsConfirmed = false
    } else {
      val _tmp_1: Int
      _tmp_1 = statement.getLong(_columnIndexOfIsConfirmed).toInt()
      _tmpIsConfirmed = _tmp_1 != 0
    }
    val _tmpViolationTypeName: String?
    if (_columnIndexOfViolationTypeName == -1) {
      _tmpViolationTypeName = null
    } else {
      if (statement.isNull(_columnIndexOfViolationTypeName)) {
        _tmpViolationTypeName = null
      } else {
        _tmpViolationTypeName = statement.getText(_columnIndexOfViolationTypeName)
      }
    }
    val _tmpRegistryWeight: Float?
    if (_columnIndexOfRegistryWeight == -1) {
      _tmpRegistryWeight = null
    } else {
      if (statement.isNull(_columnIndexOfRegistryWeight)) {
        _tmpRegistryWeight = null
      } else {
        _tmpRegistryWeight = statement.getDouble(_columnIndexOfRegistryWeight).toFloat()
      }
    }
    val _tmpActualWeight: Float?
    if (_columnIndexOfActualWeight == -1) {
      _tmpActualWeight = null
    } else {
      if (statement.isNull(_columnIndexOfActualWeight)) {
        _tmpActualWeight = null
      } else {
        _tmpActualWeight = statement.getDouble(_columnIndexOfActualWeight).toFloat()
      }
    }
    val _tmpMinDiffWeight: Float
    if (_columnIndexOfMinDiffWeight == -1) {
      _tmpMinDiffWeight = 0f
    } else {
      _tmpMinDiffWeight = statement.getDouble(_columnIndexOfMinDiffWeight).toFloat()
    }
    val _tmpIsExcess: Boolean
    if (_columnIndexOfIsExcess == -1) {
      _tmpIsExcess = false
    } else {
      val _tmp_2: Int
      _tmp_2 = statement.getLong(_columnIndexOfIsExcess).toInt()
      _tmpIsExcess = _tmp_2 != 0
    }
    val _tmpIsConfidential: Boolean
    if (_columnIndexOfIsConfidential == -1) {
      _tmpIsConfidential = false
    } else {
      val _tmp_3: Int
      _tmp_3 = statement.getLong(_columnIndexOfIsConfidential).toInt()
      _tmpIsConfidential = _tmp_3 != 0
    }
    _entity = ArrivalsPalletEntity(_tmpId,_tmpArrivalId,_tmpNumber,_tmpPositionsCount,_tmpHasDifference,_tmpIsConfirmed,_tmpViolationTypeName,_tmpRegistryWeight,_tmpActualWeight,_tmpMinDiffWeight,_tmpIsExcess,_tmpIsConfidential)
    return _entity
  }

  private fun __fetchRelationshiparrivalsPalletAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalsPalletEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ArrivalsPalletEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiparrivalsPalletAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalsPalletEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`arrival_id`,`number`,`positions_count`,`has_difference`,`is_confirmed`,`violation_type_name`,`registry_weight`,`actual_weight`,`min_diff_weight`,`is_excess`,`is_confidential` FROM `arrivals_pallet` WHERE `arrival_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "arrival_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ArrivalsPalletEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ArrivalsPalletEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalsPalletEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalPositionEntity(statement: SQLiteStatement): ArrivalPositionEntity {
    val _entity: ArrivalPositionEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfArrivalId: Int = getColumnIndex(statement, "arrival_id")
    val _columnIndexOfArticle: Int = getColumnIndex(statement, "article")
    val _columnIndexOfItemName: Int = getColumnIndex(statement, "itemName")
    val _columnIndexOfItemDesc: Int = getColumnIndex(statement, "itemDesc")
    val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndex(statement, "unitOfMeasureCode")
    val _columnIndexOfTargetQuantity: Int = getColumnIndex(statement, "targetQuantity")
    val _columnIndexOfPackingListQuantity: Int = getColumnIndex(statement, "packingListQuantity")
    val _columnIndexOfCorrectedQuantity: Int = getColumnIndex(statement, "correctedQuantity")
    val _columnIndexOfVeterinaryCertificateQuantity: Int = getColumnIndex(statement, "veterinaryCertificateQuantity")
    val _columnIndexOfOrderNumber: Int = getColumnIndex(statement, "orderNumber")
    val _columnIndexOfExpirationDateTime: Int = getColumnIndex(statement, "expiration_date")
    val _columnIndexOfLastChangeDateTime: Int = getColumnIndex(statement, "lastChangeDateTime")
    val _columnIndexOfReturnQuantity: Int = getColumnIndex(statement, "return_quantity")
    val _columnIndexOfReturnReasonId: Int = getColumnIndex(statement, "reason_id")
    val _columnIndexOfReturnReasonName: Int = getColumnIndex(statement, "reason_name")
    val _columnIndexOfPackingType: Int = getColumnIndex(statement, "packingType")
    val _columnIndexOfQuantityAlcoSet: Int = getColumnIndex(statement, "quantityAlcoSet")
    val _columnIndexOfItemType: Int = getColumnIndex(statement, "itemType")
    val _columnIndexOfNetWeight: Int = getColumnIndex(statement, "net_weight_done")
    val _columnIndexOfAffordances: Int = getColumnIndex(statement, "affordances")
    val _columnIndexOfControlCisRequiredQuantity: Int = getColumnIndex(statement, "controlCisRequiredQuantity")
    val _columnIndexOfControlCisScannedQuantity: Int = getColumnIndex(statement, "controlCisScannedQuantity")
    val _columnIndexOfIsControlCisScanRequired: Int = getColumnIndex(statement, "isControlCisScanRequired")
    val _columnIndexOfIsEditAfterSingleScan: Int = getColumnIndex(statement, "isEditAfterSingleScan")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpArrivalId: Long
    if (_columnIndexOfArrivalId == -1) {
      _tmpArrivalId = 0
    } else {
      _tmpArrivalId = statement.getLong(_columnIndexOfArrivalId)
    }
    val _tmpArticle: String
    if (_columnIndexOfArticle == -1) {
      error("Missing column 'article' for a NON-NULL value, column not found in result.")
    } else {
      _tmpArticle = statement.getText(_columnIndexOfArticle)
    }
    val _tmpItemName: String
    if (_columnIndexOfItemName == -1) {
      error("Missing column 'itemName' for a NON-NULL value, column not found in result.")
    } else {
      _tmpItemName = statement.getText(_columnIndexOfItemName)
    }
    val _tmpItemDesc: String?
    if (_columnIndexOfItemDesc == -1) {
      _tmpItemDesc = null
    } else {
      if (statement.isNull(_columnIndexOfItemDesc)) {
        _tmpItemDesc = null
      } else {
        _tmpItemDesc = statement.getText(_columnIndexOfItemDesc)
      }
    }
    val _tmpUnitOfMeasureCode: String
    if (_columnIndexOfUnitOfMeasureCode == -1) {
      error("Missing column 'unitOfMeasureCode' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUnitOfMeasureCode = statement.getText(_columnIndexOfUnitOfMeasureCode)
    }
    val _tmpTargetQuantity: Float?
    if (_columnIndexOfTargetQuantity == -1) {
      _tmpTargetQuantity = null
    } else {
      if (statement.isNull(_columnIndexOfTargetQuantity)) {
        _tmpTargetQuantity = null
      } else {
        _tmpTargetQuantity = statement.getDouble(_columnIndexOfTargetQuantity).toFloat()
      }
    }
    val _tmpPackingListQuantity: Float?
    if (_columnIndexOfPackingListQuantity == -1) {
      _tmpPackingListQuantity = null
    } else {
      if (statement.isNull(_columnIndexOfPackingListQuantity)) {
        _tmpPackingListQuantity = null
      } else {
        _tmpPackingListQuantity = statement.getDouble(_columnIndexOfPackingListQuantity).toFloat()
      }
    }
    val _tmpCorrectedQuantity: Float?
    if (_columnIndexOfCorrectedQuantity == -1) {
      _tmpCorrectedQuantity = null
    } else {
      if (statement.isNull(_columnIndexOfCorrectedQuantity)) {
        _tmpCorrectedQuantity = null
      } else {
        _tmpCorrectedQuantity = statement.getDouble(_columnIndexOfCorrectedQuantity).toFloat()
      }
    }
    val _tmpVeterinaryCertificateQuantity: Float?
    if (_columnIndexOfVeterinaryCertificateQuantity == -1) {
      _tmpVeterinaryCertificateQuantity = null
    } else {
      if (statement.isNull(_columnIndexOfVeterinaryCertificateQuantity)) {
        _tmpVeterinaryCertificateQuantity = null
      } else {
        _tmpVeterinaryCertificateQuantity = statement.getDouble(_columnIndexOfVeterinaryCertificateQuantity).toFloat()
      }
    }
    val _tmpOrderNumber: String
    if (_columnIndexOfOrderNumber == -1) {
      error("Missing column 'orderNumber' for a NON-NULL value, column not found in result.")
    } else {
      _tmpOrderNumber = statement.getText(_columnIndexOfOrderNumber)
    }
    val _tmpExpirationDateTime: LocalDateTime?
    if (_columnIndexOfExpirationDateTime == -1) {
      _tmpExpirationDateTime = null
    } else {
      val _tmp: Long?
      if (statement.isNull(_columnIndexOfExpirationDateTime)) {
        _tmp = null
      } else {
        _tmp = statement.getLong(_columnIndexOfExpirationDateTime)
      }
      if (_tmp == null) {
        _tmpExpirationDateTime = null
      } else {
        _tmpExpirationDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
      }
    }
    val _tmpLastChangeDateTime: LocalDateTime?
    if (_columnIndexOfLastChangeDateTime == -1) {
      _tmpLastChangeDateTime = null
    } else {
      val _tmp_1: Long?
      if (statement.isNull(_columnIndexOfLastChangeDateTime)) {
        _tmp_1 = null
      } else {
        _tmp_1 = statement.getLong(_columnIndexOfLastChangeDateTime)
      }
      if (_tmp_1 == null) {
        _tmpLastChangeDateTime = null
      } else {
        _tmpLastChangeDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
      }
    }
    val _tmpReturnQuantity: Float?
    if (_columnIndexOfReturnQuantity == -1) {
      _tmpReturnQuantity = null
    } else {
      if (statement.isNull(_columnIndexOfReturnQuantity)) {
        _tmpReturnQuantity = null
      } else {
        _tmpReturnQuantity = statement.getDouble(_columnIndexOfReturnQuantity).toFloat()
      }
    }
    val _tmpReturnReasonId: Int?
    if (_columnIndexOfReturnReasonId == -1) {
      _tmpReturnReasonId = null
    } else {
      if (statement.isNull(_columnIndexOfReturnReasonId)) {
        _tmpReturnReasonId = null
      } else {
        _tmpReturnReasonId = statement.getLong(_columnIndexOfReturnReasonId).toInt()
      }
    }
    val _tmpReturnReasonName: String?
    if (_columnIndexOfReturnReasonName == -1) {
      _tmpReturnReasonName = null
    } else {
      if (statement.isNull(_columnIndexOfReturnReasonName)) {
        _tmpReturnReasonName = null
      } else {
        _tmpReturnReasonName = statement.getText(_columnIndexOfReturnReasonName)
      }
    }
    val _tmpPackingType: String?
    if (_columnIndexOfPackingType == -1) {
      _tmpPackingType = null
    } else {
      if (statement.isNull(_columnIndexOfPackingType)) {
        _tmpPackingType = null
      } else {
        _tmpPackingType = statement.getText(_columnIndexOfPackingType)
      }
    }
    val _tmpQuantityAlcoSet: Int
    if (_columnIndexOfQuantityAlcoSet == -1) {
      _tmpQuantityAlcoSet = 0
    } else {
      _tmpQuantityAlcoSet = statement.getLong(_columnIndexOfQuantityAlcoSet).toInt()
    }
    val _tmpItemType: String
    if (_columnIndexOfItemType == -1) {
      error("Missing column 'itemType' for a NON-NULL value, column not found in result.")
    } else {
      _tmpItemType = statement.getText(_columnIndexOfItemType)
    }
    val _tmpNetWeight: Float?
    if (_columnIndexOfNetWeight == -1) {
      _tmpNetWeight = null
    } else {
      if (statement.isNull(_columnIndexOfNetWeight)) {
        _tmpNetWeight = null
      } else {
        _tmpNetWeight = statement.getDouble(_columnIndexOfNetWeight).toFloat()
      }
    }
    val _tmpAffordances: List<String>
    if (_columnIndexOfAffordances == -1) {
      error("Missing column 'affordances' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_2: String
      _tmp_2 = statement.getText(_columnIndexOfAffordances)
      _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_2)
    }
    val _tmpControlCisRequiredQuantity: Int
    if (_columnIndexOfControlCisRequiredQuantity == -1) {
      _tmpControlCisRequiredQuantity = 0
    } else {
      _tmpControlCisRequiredQuantity = statement.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
    }
    val _tmpControlCisScannedQuantity: Int
    if (_columnIndexOfControlCisScannedQuantity == -1) {
      _tmpControlCisScannedQuantity = 0
    } else {
      _tmpControlCisScannedQuantity = statement.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
    }
    val _tmpIsControlCisScanRequired: Boolean
    if (_columnIndexOfIsControlCisScanRequired == -1) {
      _tmpIsControlCisScanRequired = false
    } else {
      val _tmp_3: Int
      _tmp_3 = statement.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
      _tmpIsControlCisScanRequired = _tmp_3 != 0
    }
    val _tmpIsEditAfterSingleScan: Boolean
    if (_columnIndexOfIsEditAfterSingleScan == -1) {
      _tmpIsEditAfterSingleScan = false
    } else {
      val _tmp_4: Int
      _tmp_4 = statement.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
      _tmpIsEditAfterSingleScan = _tmp_4 != 0
    }
    _entity = ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
    return _entity
  }

  private fun __fetchRelationshiparrivalPositionAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ArrivalPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiparrivalPositionAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`arrival_id`,`article`,`itemName`,`itemDesc`,`unitOfMeasureCode`,`targetQuantity`,`packingListQuantity`,`correctedQuantity`,`veterinaryCertificateQuantity`,`orderNumber`,`expiration_date`,`lastChangeDateTime`,`return_quantity`,`reason_id`,`reason_name`,`packingType`,`quantityAlcoSet`,`itemType`,`net_weight_done`,`affordances`,`controlCisRequiredQuantity`,`controlCisScannedQuantity`,`isControlCisScanRequired`,`isEditAfterSingleScan` FROM `position` WHERE `arrival_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "arrival_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ArrivalPositionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ArrivalPositionEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalPositionEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalPalletPositionEntity(statement: SQLiteStatement): ArrivalPalletPositionEntity {
    val _entity: ArrivalPalletPositionEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfPalletId: Int = getColumnIndex(statement, "pallet_id")
    val _columnIndexOfArticle: Int = getColumnIndex(statement, "article")
    val _columnIndexOfItemName: Int = getColumnIndex(statement, "item_name")
    val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndex(statement, "unit")
    val _columnIndexOfTargetQuantity: Int = getColumnIndex(statement, "target_quantity")
    val _columnIndexOfImageThumbnail: Int = getColumnIndex(statement, "image_thumbnail")
    val _columnIndexOfImageFullSize: Int = getColumnIndex(statement, "image_full_size")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpPalletId: Long
    if (_columnIndexOfPalletId == -1) {
      _tmpPalletId = 0
    } else {
      _tmpPalletId = statement.getLong(_columnIndexOfPalletId)
    }
    val _tmpArticle: String
    if (_columnIndexOfArticle == -1) {
      error("Missing column 'article' for a NON-NULL value, column not found in result.")
    } else {
      _tmpArticle = statement.getText(_columnIndexOfArticle)
    }
    val _tmpItemName: String
    if (_columnIndexOfItemName == -1) {
      error("Missing column 'item_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpItemName = statement.getText(_columnIndexOfItemName)
    }
    val _tmpUnitOfMeasureCode: String
    if (_columnIndexOfUnitOfMeasureCode == -1) {
      error("Missing column 'unit' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUnitOfMeasureCode = statement.getText(_columnIndexOfUnitOfMeasureCode)
    }
    val _tmpTargetQuantity: Float?
    if (_columnIndexOfTargetQuantity == -1) {
      _tmpTargetQuantity = null
    } else {
      if (statement.isNull(_columnIndexOfTargetQuantity)) {
        _tmpTargetQuantity = null
      } else {
        _tmpTargetQuantity = statement.getDouble(_columnIndexOfTargetQuantity).toFloat()
      }
    }
    val _tmpImageThumbnail: String?
    if (_columnIndexOfImageThumbnail == -1) {
      _tmpImageThumbnail = null
    } else {
      if (statement.isNull(_columnIndexOfImageThumbnail)) {
        _tmpImageThumbnail = null
      } else {
        _tmpImageThumbnail = statement.getText(_columnIndexOfImageThumbnail)
      }
    }
    val _tmpImageFullSize: String?
    if (_columnIndexOfImageFullSize == -1) {
      _tmpImageFullSize = null
    } else {
      if (statement.isNull(_columnIndexOfImageFullSize)) {
        _tmpImageFullSize = null
      } else {
        _tmpImageFullSize = statement.getText(_columnIndexOfImageFullSize)
      }
    }
    _entity = ArrivalPalletPositionEntity(_tmpId,_tmpPalletId,_tmpArticle,_tmpItemName,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpImageThumbnail,_tmpImageFullSize)
    return _entity
  }

  private fun __fetchRelationshiparrivalPalletPositionAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalPalletPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ArrivalPalletPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiparrivalPalletPositionAsruX5DalnetraAuraCommonDatabaseEntitiesArrivalPalletPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`pallet_id`,`article`,`item_name`,`unit`,`target_quantity`,`image_thumbnail`,`image_full_size` FROM `arrival_pallet_position` WHERE `pallet_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "pallet_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ArrivalPalletPositionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ArrivalPalletPositionEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesArrivalPalletPositionEntity(_stmt)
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
