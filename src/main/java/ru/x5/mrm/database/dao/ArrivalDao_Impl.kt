package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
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
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalPalletPositionEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity
import ru.x5.mrm.database.entities.wrapper.ArrivalPalletWithPositionsWrapper
import ru.x5.mrm.database.entities.wrapper.ArrivalWithPositionsWrapper
import ru.x5.mrm.database.entities.wrapper.PalletArrivalWrapper
import ru.x5.mrm.database.entities.wrapper.PalletWrapper
import ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ArrivalDao_Impl(
  __db: RoomDatabase,
) : ArrivalDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfArrivalEntity: EntityInsertAdapter<ArrivalEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  private val __insertAdapterOfArrivalsPalletEntity: EntityInsertAdapter<ArrivalsPalletEntity>

  private val __insertAdapterOfArrivalPositionEntity: EntityInsertAdapter<ArrivalPositionEntity>

  private val __insertAdapterOfArrivalPalletPositionEntity:
      EntityInsertAdapter<ArrivalPalletPositionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfArrivalEntity = object : EntityInsertAdapter<ArrivalEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `arrival` (`id`,`electronic_number`,`delivery_date_time`,`consignment_note`,`is_blocked`,`supplier_name`,`status`,`pallets_count`,`positions_count`,`alcohol_code`,`affordances`,`order_number`,`packing_number`,`waybill_number`,`veterinary_status`,`veterinary_status_type`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArrivalEntity) {
        statement.bindLong(1, entity.id)
        val _tmpElectronicNumber: String? = entity.electronicNumber
        if (_tmpElectronicNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpElectronicNumber)
        }
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.deliveryDateTime)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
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
        val _tmp_2: String = __listStringTypeConverter.toString(entity.affordances)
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
    this.__insertAdapterOfArrivalsPalletEntity = object : EntityInsertAdapter<ArrivalsPalletEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `arrivals_pallet` (`id`,`arrival_id`,`number`,`positions_count`,`has_difference`,`is_confirmed`,`violation_type_name`,`registry_weight`,`actual_weight`,`min_diff_weight`,`is_excess`,`is_confidential`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArrivalsPalletEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.arrivalId)
        statement.bindText(3, entity.number)
        statement.bindLong(4, entity.positionsCount.toLong())
        val _tmpHasDifference: Boolean? = entity.hasDifference
        val _tmp: Int? = _tmpHasDifference?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmp_1: Int = if (entity.isConfirmed) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmpViolationTypeName: String? = entity.violationTypeName
        if (_tmpViolationTypeName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpViolationTypeName)
        }
        val _tmpRegistryWeight: Float? = entity.registryWeight
        if (_tmpRegistryWeight == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpRegistryWeight.toDouble())
        }
        val _tmpActualWeight: Float? = entity.actualWeight
        if (_tmpActualWeight == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpActualWeight.toDouble())
        }
        statement.bindDouble(10, entity.minDiffWeight.toDouble())
        val _tmp_2: Int = if (entity.isExcess) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isConfidential) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
      }
    }
    this.__insertAdapterOfArrivalPositionEntity = object : EntityInsertAdapter<ArrivalPositionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `arrival_position` (`id`,`arrival_id`,`article`,`itemName`,`itemDesc`,`unitOfMeasureCode`,`targetQuantity`,`packingListQuantity`,`correctedQuantity`,`veterinaryCertificateQuantity`,`orderNumber`,`expiration_date`,`lastChangeDateTime`,`return_quantity`,`reason_id`,`reason_name`,`packingType`,`quantityAlcoSet`,`itemType`,`target_net_weight_kg`,`affordances`,`controlCisRequiredQuantity`,`controlCisScannedQuantity`,`isControlCisScanRequired`,`isEditAfterSingleScan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpExpirationDateTime)
        if (_tmp == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp)
        }
        val _tmpLastChangeDateTime: LocalDateTime? = entity.lastChangeDateTime
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpLastChangeDateTime)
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
        val _tmp_2: String = __listStringTypeConverter.toString(entity.affordances)
        statement.bindText(21, _tmp_2)
        statement.bindLong(22, entity.controlCisRequiredQuantity.toLong())
        statement.bindLong(23, entity.controlCisScannedQuantity.toLong())
        val _tmp_3: Int = if (entity.isControlCisScanRequired) 1 else 0
        statement.bindLong(24, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isEditAfterSingleScan) 1 else 0
        statement.bindLong(25, _tmp_4.toLong())
      }
    }
    this.__insertAdapterOfArrivalPalletPositionEntity = object : EntityInsertAdapter<ArrivalPalletPositionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `arrival_pallet_position` (`id`,`pallet_id`,`article`,`item_name`,`unit`,`target_quantity`,`image_thumbnail`,`image_full_size`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArrivalPalletPositionEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.palletId)
        statement.bindText(3, entity.article)
        statement.bindText(4, entity.itemName)
        statement.bindText(5, entity.unitOfMeasureCode)
        val _tmpTargetQuantity: Float? = entity.targetQuantity
        if (_tmpTargetQuantity == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpTargetQuantity.toDouble())
        }
        val _tmpImageThumbnail: String? = entity.imageThumbnail
        if (_tmpImageThumbnail == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImageThumbnail)
        }
        val _tmpImageFullSize: String? = entity.imageFullSize
        if (_tmpImageFullSize == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageFullSize)
        }
      }
    }
  }

  public override fun insertArrivals(arrival: List<ArrivalEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfArrivalEntity.insert(_connection, arrival)
  }

  public override fun insertArrival(arrival: ArrivalEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfArrivalEntity.insert(_connection, arrival)
  }

  public override fun insertPallets(pallets: List<ArrivalsPalletEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfArrivalsPalletEntity.insert(_connection, pallets)
  }

  public override fun insertPositions(positions: List<ArrivalPositionEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfArrivalPositionEntity.insert(_connection, positions)
  }

  public override fun insertPalletPositions(positions: List<ArrivalPalletPositionEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfArrivalPalletPositionEntity.insert(_connection, positions)
  }

  public override fun nukeArrivalsWithPallets(): Unit = performBlocking(__db, false, true) { _ ->
    super@ArrivalDao_Impl.nukeArrivalsWithPallets()
  }

  public override fun subscribeOnArrivals(type: String): Flow<List<ArrivalEntity>> {
    val _sql: String = "SELECT * FROM arrival WHERE type = ?"
    return createFlow(__db, true, arrayOf("arrival")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfElectronicNumber: Int = getColumnIndexOrThrow(_stmt, "electronic_number")
        val _columnIndexOfDeliveryDateTime: Int = getColumnIndexOrThrow(_stmt, "delivery_date_time")
        val _columnIndexOfConsignmentNote: Int = getColumnIndexOrThrow(_stmt, "consignment_note")
        val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPalletsCount: Int = getColumnIndexOrThrow(_stmt, "pallets_count")
        val _columnIndexOfPositionsCount: Int = getColumnIndexOrThrow(_stmt, "positions_count")
        val _columnIndexOfAlcoholCode: Int = getColumnIndexOrThrow(_stmt, "alcohol_code")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfOrderNumber: Int = getColumnIndexOrThrow(_stmt, "order_number")
        val _columnIndexOfPackingNumber: Int = getColumnIndexOrThrow(_stmt, "packing_number")
        val _columnIndexOfWaybillNumber: Int = getColumnIndexOrThrow(_stmt, "waybill_number")
        val _columnIndexOfVeterinaryStatus: Int = getColumnIndexOrThrow(_stmt, "veterinary_status")
        val _columnIndexOfVeterinaryStatusType: Int = getColumnIndexOrThrow(_stmt, "veterinary_status_type")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<ArrivalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ArrivalEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpElectronicNumber: String?
          if (_stmt.isNull(_columnIndexOfElectronicNumber)) {
            _tmpElectronicNumber = null
          } else {
            _tmpElectronicNumber = _stmt.getText(_columnIndexOfElectronicNumber)
          }
          val _tmpDeliveryDateTime: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDeliveryDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDeliveryDateTime)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeliveryDateTime = _tmp_1
          }
          val _tmpConsignmentNote: String?
          if (_stmt.isNull(_columnIndexOfConsignmentNote)) {
            _tmpConsignmentNote = null
          } else {
            _tmpConsignmentNote = _stmt.getText(_columnIndexOfConsignmentNote)
          }
          val _tmpIsBlocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
          _tmpIsBlocked = _tmp_2 != 0
          val _tmpSupplierName: String?
          if (_stmt.isNull(_columnIndexOfSupplierName)) {
            _tmpSupplierName = null
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPalletsCount: Int
          _tmpPalletsCount = _stmt.getLong(_columnIndexOfPalletsCount).toInt()
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpAlcoholCode: String
          _tmpAlcoholCode = _stmt.getText(_columnIndexOfAlcoholCode)
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          val _tmpOrderNumber: String?
          if (_stmt.isNull(_columnIndexOfOrderNumber)) {
            _tmpOrderNumber = null
          } else {
            _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          }
          val _tmpPackingNumber: String?
          if (_stmt.isNull(_columnIndexOfPackingNumber)) {
            _tmpPackingNumber = null
          } else {
            _tmpPackingNumber = _stmt.getText(_columnIndexOfPackingNumber)
          }
          val _tmpWaybillNumber: String?
          if (_stmt.isNull(_columnIndexOfWaybillNumber)) {
            _tmpWaybillNumber = null
          } else {
            _tmpWaybillNumber = _stmt.getText(_columnIndexOfWaybillNumber)
          }
          val _tmpVeterinaryStatus: String?
          if (_stmt.isNull(_columnIndexOfVeterinaryStatus)) {
            _tmpVeterinaryStatus = null
          } else {
            _tmpVeterinaryStatus = _stmt.getText(_columnIndexOfVeterinaryStatus)
          }
          val _tmpVeterinaryStatusType: String?
          if (_stmt.isNull(_columnIndexOfVeterinaryStatusType)) {
            _tmpVeterinaryStatusType = null
          } else {
            _tmpVeterinaryStatusType = _stmt.getText(_columnIndexOfVeterinaryStatusType)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item = ArrivalEntity(_tmpId,_tmpElectronicNumber,_tmpDeliveryDateTime,_tmpConsignmentNote,_tmpIsBlocked,_tmpSupplierName,_tmpStatus,_tmpPalletsCount,_tmpPositionsCount,_tmpAlcoholCode,_tmpAffordances,_tmpOrderNumber,_tmpPackingNumber,_tmpWaybillNumber,_tmpVeterinaryStatus,_tmpVeterinaryStatusType,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnArrivalWithPallets(arrivalId: Long): Flow<PalletArrivalWrapper> {
    val _sql: String = "SELECT * FROM arrival WHERE id = ?"
    return createFlow(__db, true, arrayOf("arrivals_pallet", "arrival")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, arrivalId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfElectronicNumber: Int = getColumnIndexOrThrow(_stmt, "electronic_number")
        val _columnIndexOfDeliveryDateTime: Int = getColumnIndexOrThrow(_stmt, "delivery_date_time")
        val _columnIndexOfConsignmentNote: Int = getColumnIndexOrThrow(_stmt, "consignment_note")
        val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPalletsCount: Int = getColumnIndexOrThrow(_stmt, "pallets_count")
        val _columnIndexOfPositionsCount: Int = getColumnIndexOrThrow(_stmt, "positions_count")
        val _columnIndexOfAlcoholCode: Int = getColumnIndexOrThrow(_stmt, "alcohol_code")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfOrderNumber: Int = getColumnIndexOrThrow(_stmt, "order_number")
        val _columnIndexOfPackingNumber: Int = getColumnIndexOrThrow(_stmt, "packing_number")
        val _columnIndexOfWaybillNumber: Int = getColumnIndexOrThrow(_stmt, "waybill_number")
        val _columnIndexOfVeterinaryStatus: Int = getColumnIndexOrThrow(_stmt, "veterinary_status")
        val _columnIndexOfVeterinaryStatusType: Int = getColumnIndexOrThrow(_stmt, "veterinary_status_type")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _collectionPallets: LongSparseArray<MutableList<ArrivalsPalletEntity>> = LongSparseArray<MutableList<ArrivalsPalletEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPallets.containsKey(_tmpKey)) {
            _collectionPallets.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiparrivalsPalletAsruX5MrmDatabaseEntitiesArrivalsPalletEntity(_connection, _collectionPallets)
        val _result: PalletArrivalWrapper
        if (_stmt.step()) {
          val _tmpArrival: ArrivalEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpElectronicNumber: String?
          if (_stmt.isNull(_columnIndexOfElectronicNumber)) {
            _tmpElectronicNumber = null
          } else {
            _tmpElectronicNumber = _stmt.getText(_columnIndexOfElectronicNumber)
          }
          val _tmpDeliveryDateTime: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDeliveryDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDeliveryDateTime)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeliveryDateTime = _tmp_1
          }
          val _tmpConsignmentNote: String?
          if (_stmt.isNull(_columnIndexOfConsignmentNote)) {
            _tmpConsignmentNote = null
          } else {
            _tmpConsignmentNote = _stmt.getText(_columnIndexOfConsignmentNote)
          }
          val _tmpIsBlocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
          _tmpIsBlocked = _tmp_2 != 0
          val _tmpSupplierName: String?
          if (_stmt.isNull(_columnIndexOfSupplierName)) {
            _tmpSupplierName = null
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPalletsCount: Int
          _tmpPalletsCount = _stmt.getLong(_columnIndexOfPalletsCount).toInt()
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpAlcoholCode: String
          _tmpAlcoholCode = _stmt.getText(_columnIndexOfAlcoholCode)
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          val _tmpOrderNumber: String?
          if (_stmt.isNull(_columnIndexOfOrderNumber)) {
            _tmpOrderNumber = null
          } else {
            _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          }
          val _tmpPackingNumber: String?
          if (_stmt.isNull(_columnIndexOfPackingNumber)) {
            _tmpPackingNumber = null
          } else {
            _tmpPackingNumber = _stmt.getText(_columnIndexOfPackingNumber)
          }
          val _tmpWaybillNumber: String?
          if (_stmt.isNull(_columnIndexOfWaybillNumber)) {
            _tmpWaybillNumber = null
          } else {
            _tmpWaybillNumber = _stmt.getText(_columnIndexOfWaybillNumber)
          }
          val _tmpVeterinaryStatus: String?
          if (_stmt.isNull(_columnIndexOfVeterinaryStatus)) {
            _tmpVeterinaryStatus = null
          } else {
            _tmpVeterinaryStatus = _stmt.getText(_columnIndexOfVeterinaryStatus)
          }
          val _tmpVeterinaryStatusType: String?
          if (_stmt.isNull(_columnIndexOfVeterinaryStatusType)) {
            _tmpVeterinaryStatusType = null
          } else {
            _tmpVeterinaryStatusType = _stmt.getText(_columnIndexOfVeterinaryStatusType)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _tmpArrival = ArrivalEntity(_tmpId,_tmpElectronicNumber,_tmpDeliveryDateTime,_tmpConsignmentNote,_tmpIsBlocked,_tmpSupplierName,_tmpStatus,_tmpPalletsCount,_tmpPositionsCount,_tmpAlcoholCode,_tmpAffordances,_tmpOrderNumber,_tmpPackingNumber,_tmpWaybillNumber,_tmpVeterinaryStatus,_tmpVeterinaryStatusType,_tmpType)
          val _tmpPalletsCollection: MutableList<ArrivalsPalletEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpPalletsCollection = checkNotNull(_collectionPallets.get(_tmpKey_1))
          _result = PalletArrivalWrapper(_tmpArrival,_tmpPalletsCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.PalletArrivalWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnArrivalWithPositions(arrivalId: Long): Flow<ArrivalWithPositionsWrapper> {
    val _sql: String = "SELECT * FROM arrival WHERE id = ?"
    return createFlow(__db, true, arrayOf("arrival_position", "arrival")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, arrivalId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfElectronicNumber: Int = getColumnIndexOrThrow(_stmt, "electronic_number")
        val _columnIndexOfDeliveryDateTime: Int = getColumnIndexOrThrow(_stmt, "delivery_date_time")
        val _columnIndexOfConsignmentNote: Int = getColumnIndexOrThrow(_stmt, "consignment_note")
        val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "is_blocked")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPalletsCount: Int = getColumnIndexOrThrow(_stmt, "pallets_count")
        val _columnIndexOfPositionsCount: Int = getColumnIndexOrThrow(_stmt, "positions_count")
        val _columnIndexOfAlcoholCode: Int = getColumnIndexOrThrow(_stmt, "alcohol_code")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfOrderNumber: Int = getColumnIndexOrThrow(_stmt, "order_number")
        val _columnIndexOfPackingNumber: Int = getColumnIndexOrThrow(_stmt, "packing_number")
        val _columnIndexOfWaybillNumber: Int = getColumnIndexOrThrow(_stmt, "waybill_number")
        val _columnIndexOfVeterinaryStatus: Int = getColumnIndexOrThrow(_stmt, "veterinary_status")
        val _columnIndexOfVeterinaryStatusType: Int = getColumnIndexOrThrow(_stmt, "veterinary_status_type")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _collectionPositions: LongSparseArray<MutableList<ArrivalPositionEntity>> = LongSparseArray<MutableList<ArrivalPositionEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPositions.containsKey(_tmpKey)) {
            _collectionPositions.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiparrivalPositionAsruX5MrmDatabaseEntitiesArrivalPositionEntity(_connection, _collectionPositions)
        val _result: ArrivalWithPositionsWrapper
        if (_stmt.step()) {
          val _tmpArrival: ArrivalEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpElectronicNumber: String?
          if (_stmt.isNull(_columnIndexOfElectronicNumber)) {
            _tmpElectronicNumber = null
          } else {
            _tmpElectronicNumber = _stmt.getText(_columnIndexOfElectronicNumber)
          }
          val _tmpDeliveryDateTime: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDeliveryDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDeliveryDateTime)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeliveryDateTime = _tmp_1
          }
          val _tmpConsignmentNote: String?
          if (_stmt.isNull(_columnIndexOfConsignmentNote)) {
            _tmpConsignmentNote = null
          } else {
            _tmpConsignmentNote = _stmt.getText(_columnIndexOfConsignmentNote)
          }
          val _tmpIsBlocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
          _tmpIsBlocked = _tmp_2 != 0
          val _tmpSupplierName: String?
          if (_stmt.isNull(_columnIndexOfSupplierName)) {
            _tmpSupplierName = null
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPalletsCount: Int
          _tmpPalletsCount = _stmt.getLong(_columnIndexOfPalletsCount).toInt()
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpAlcoholCode: String
          _tmpAlcoholCode = _stmt.getText(_columnIndexOfAlcoholCode)
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          val _tmpOrderNumber: String?
          if (_stmt.isNull(_columnIndexOfOrderNumber)) {
            _tmpOrderNumber = null
          } else {
            _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          }
          val _tmpPackingNumber: String?
          if (_stmt.isNull(_columnIndexOfPackingNumber)) {
            _tmpPackingNumber = null
          } else {
            _tmpPackingNumber = _stmt.getText(_columnIndexOfPackingNumber)
          }
          val _tmpWaybillNumber: String?
          if (_stmt.isNull(_columnIndexOfWaybillNumber)) {
            _tmpWaybillNumber = null
          } else {
            _tmpWaybillNumber = _stmt.getText(_columnIndexOfWaybillNumber)
          }
          val _tmpVeterinaryStatus: String?
          if (_stmt.isNull(_columnIndexOfVeterinaryStatus)) {
            _tmpVeterinaryStatus = null
          } else {
            _tmpVeterinaryStatus = _stmt.getText(_columnIndexOfVeterinaryStatus)
          }
          val _tmpVeterinaryStatusType: String?
          if (_stmt.isNull(_columnIndexOfVeterinaryStatusType)) {
            _tmpVeterinaryStatusType = null
          } else {
            _tmpVeterinaryStatusType = _stmt.getText(_columnIndexOfVeterinaryStatusType)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _tmpArrival = ArrivalEntity(_tmpId,_tmpElectronicNumber,_tmpDeliveryDateTime,_tmpConsignmentNote,_tmpIsBlocked,_tmpSupplierName,_tmpStatus,_tmpPalletsCount,_tmpPositionsCount,_tmpAlcoholCode,_tmpAffordances,_tmpOrderNumber,_tmpPackingNumber,_tmpWaybillNumber,_tmpVeterinaryStatus,_tmpVeterinaryStatusType,_tmpType)
          val _tmpPositionsCollection: MutableList<ArrivalPositionEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpPositionsCollection = checkNotNull(_collectionPositions.get(_tmpKey_1))
          _result = ArrivalWithPositionsWrapper(_tmpArrival,_tmpPositionsCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.ArrivalWithPositionsWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnPallet(palletId: Long): Flow<PalletWrapper> {
    val _sql: String = "SELECT * FROM arrivals_pallet WHERE id = ?"
    return createFlow(__db, true, arrayOf("arrival", "arrivals_pallet")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, palletId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndexOrThrow(_stmt, "arrival_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfPositionsCount: Int = getColumnIndexOrThrow(_stmt, "positions_count")
        val _columnIndexOfHasDifference: Int = getColumnIndexOrThrow(_stmt, "has_difference")
        val _columnIndexOfIsConfirmed: Int = getColumnIndexOrThrow(_stmt, "is_confirmed")
        val _columnIndexOfViolationTypeName: Int = getColumnIndexOrThrow(_stmt, "violation_type_name")
        val _columnIndexOfRegistryWeight: Int = getColumnIndexOrThrow(_stmt, "registry_weight")
        val _columnIndexOfActualWeight: Int = getColumnIndexOrThrow(_stmt, "actual_weight")
        val _columnIndexOfMinDiffWeight: Int = getColumnIndexOrThrow(_stmt, "min_diff_weight")
        val _columnIndexOfIsExcess: Int = getColumnIndexOrThrow(_stmt, "is_excess")
        val _columnIndexOfIsConfidential: Int = getColumnIndexOrThrow(_stmt, "is_confidential")
        val _collectionArrival: LongSparseArray<ArrivalEntity?> = LongSparseArray<ArrivalEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfArrivalId)
          _collectionArrival.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshiparrivalAsruX5MrmDatabaseEntitiesArrivalEntity(_connection, _collectionArrival)
        val _result: PalletWrapper
        if (_stmt.step()) {
          val _tmpPallet: ArrivalsPalletEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpArrivalId: Long
          _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpHasDifference: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfHasDifference)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfHasDifference).toInt()
          }
          _tmpHasDifference = _tmp?.let { it != 0 }
          val _tmpIsConfirmed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsConfirmed).toInt()
          _tmpIsConfirmed = _tmp_1 != 0
          val _tmpViolationTypeName: String?
          if (_stmt.isNull(_columnIndexOfViolationTypeName)) {
            _tmpViolationTypeName = null
          } else {
            _tmpViolationTypeName = _stmt.getText(_columnIndexOfViolationTypeName)
          }
          val _tmpRegistryWeight: Float?
          if (_stmt.isNull(_columnIndexOfRegistryWeight)) {
            _tmpRegistryWeight = null
          } else {
            _tmpRegistryWeight = _stmt.getDouble(_columnIndexOfRegistryWeight).toFloat()
          }
          val _tmpActualWeight: Float?
          if (_stmt.isNull(_columnIndexOfActualWeight)) {
            _tmpActualWeight = null
          } else {
            _tmpActualWeight = _stmt.getDouble(_columnIndexOfActualWeight).toFloat()
          }
          val _tmpMinDiffWeight: Float
          _tmpMinDiffWeight = _stmt.getDouble(_columnIndexOfMinDiffWeight).toFloat()
          val _tmpIsExcess: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsExcess).toInt()
          _tmpIsExcess = _tmp_2 != 0
          val _tmpIsConfidential: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsConfidential).toInt()
          _tmpIsConfidential = _tmp_3 != 0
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
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.PalletWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPosition(arrivalId: Long, article: String): ArrivalPositionEntity? {
    val _sql: String = "SELECT * FROM arrival_position WHERE arrival_id = ? AND article = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, arrivalId)
        _argIndex = 2
        _stmt.bindText(_argIndex, article)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndexOrThrow(_stmt, "arrival_id")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "itemName")
        val _columnIndexOfItemDesc: Int = getColumnIndexOrThrow(_stmt, "itemDesc")
        val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndexOrThrow(_stmt, "unitOfMeasureCode")
        val _columnIndexOfTargetQuantity: Int = getColumnIndexOrThrow(_stmt, "targetQuantity")
        val _columnIndexOfPackingListQuantity: Int = getColumnIndexOrThrow(_stmt, "packingListQuantity")
        val _columnIndexOfCorrectedQuantity: Int = getColumnIndexOrThrow(_stmt, "correctedQuantity")
        val _columnIndexOfVeterinaryCertificateQuantity: Int = getColumnIndexOrThrow(_stmt, "veterinaryCertificateQuantity")
        val _columnIndexOfOrderNumber: Int = getColumnIndexOrThrow(_stmt, "orderNumber")
        val _columnIndexOfExpirationDateTime: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfLastChangeDateTime: Int = getColumnIndexOrThrow(_stmt, "lastChangeDateTime")
        val _columnIndexOfReturnQuantity: Int = getColumnIndexOrThrow(_stmt, "return_quantity")
        val _columnIndexOfReturnReasonId: Int = getColumnIndexOrThrow(_stmt, "reason_id")
        val _columnIndexOfReturnReasonName: Int = getColumnIndexOrThrow(_stmt, "reason_name")
        val _columnIndexOfPackingType: Int = getColumnIndexOrThrow(_stmt, "packingType")
        val _columnIndexOfQuantityAlcoSet: Int = getColumnIndexOrThrow(_stmt, "quantityAlcoSet")
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "itemType")
        val _columnIndexOfNetWeight: Int = getColumnIndexOrThrow(_stmt, "target_net_weight_kg")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfControlCisRequiredQuantity: Int = getColumnIndexOrThrow(_stmt, "controlCisRequiredQuantity")
        val _columnIndexOfControlCisScannedQuantity: Int = getColumnIndexOrThrow(_stmt, "controlCisScannedQuantity")
        val _columnIndexOfIsControlCisScanRequired: Int = getColumnIndexOrThrow(_stmt, "isControlCisScanRequired")
        val _columnIndexOfIsEditAfterSingleScan: Int = getColumnIndexOrThrow(_stmt, "isEditAfterSingleScan")
        val _result: ArrivalPositionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpArrivalId: Long
          _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpItemName: String
          _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          val _tmpItemDesc: String?
          if (_stmt.isNull(_columnIndexOfItemDesc)) {
            _tmpItemDesc = null
          } else {
            _tmpItemDesc = _stmt.getText(_columnIndexOfItemDesc)
          }
          val _tmpUnitOfMeasureCode: String
          _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          val _tmpTargetQuantity: Float?
          if (_stmt.isNull(_columnIndexOfTargetQuantity)) {
            _tmpTargetQuantity = null
          } else {
            _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
          }
          val _tmpPackingListQuantity: Float?
          if (_stmt.isNull(_columnIndexOfPackingListQuantity)) {
            _tmpPackingListQuantity = null
          } else {
            _tmpPackingListQuantity = _stmt.getDouble(_columnIndexOfPackingListQuantity).toFloat()
          }
          val _tmpCorrectedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfCorrectedQuantity)) {
            _tmpCorrectedQuantity = null
          } else {
            _tmpCorrectedQuantity = _stmt.getDouble(_columnIndexOfCorrectedQuantity).toFloat()
          }
          val _tmpVeterinaryCertificateQuantity: Float?
          if (_stmt.isNull(_columnIndexOfVeterinaryCertificateQuantity)) {
            _tmpVeterinaryCertificateQuantity = null
          } else {
            _tmpVeterinaryCertificateQuantity = _stmt.getDouble(_columnIndexOfVeterinaryCertificateQuantity).toFloat()
          }
          val _tmpOrderNumber: String
          _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          val _tmpExpirationDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          _tmpExpirationDateTime = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpLastChangeDateTime: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeDateTime)
          }
          _tmpLastChangeDateTime = __localDateTimeTypeConverter.longToDate(_tmp_1)
          val _tmpReturnQuantity: Float?
          if (_stmt.isNull(_columnIndexOfReturnQuantity)) {
            _tmpReturnQuantity = null
          } else {
            _tmpReturnQuantity = _stmt.getDouble(_columnIndexOfReturnQuantity).toFloat()
          }
          val _tmpReturnReasonId: Int?
          if (_stmt.isNull(_columnIndexOfReturnReasonId)) {
            _tmpReturnReasonId = null
          } else {
            _tmpReturnReasonId = _stmt.getLong(_columnIndexOfReturnReasonId).toInt()
          }
          val _tmpReturnReasonName: String?
          if (_stmt.isNull(_columnIndexOfReturnReasonName)) {
            _tmpReturnReasonName = null
          } else {
            _tmpReturnReasonName = _stmt.getText(_columnIndexOfReturnReasonName)
          }
          val _tmpPackingType: String?
          if (_stmt.isNull(_columnIndexOfPackingType)) {
            _tmpPackingType = null
          } else {
            _tmpPackingType = _stmt.getText(_columnIndexOfPackingType)
          }
          val _tmpQuantityAlcoSet: Int
          _tmpQuantityAlcoSet = _stmt.getLong(_columnIndexOfQuantityAlcoSet).toInt()
          val _tmpItemType: String
          _tmpItemType = _stmt.getText(_columnIndexOfItemType)
          val _tmpNetWeight: Float?
          if (_stmt.isNull(_columnIndexOfNetWeight)) {
            _tmpNetWeight = null
          } else {
            _tmpNetWeight = _stmt.getDouble(_columnIndexOfNetWeight).toFloat()
          }
          val _tmpAffordances: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_2)
          val _tmpControlCisRequiredQuantity: Int
          _tmpControlCisRequiredQuantity = _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          val _tmpControlCisScannedQuantity: Int
          _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          val _tmpIsControlCisScanRequired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
          _tmpIsControlCisScanRequired = _tmp_3 != 0
          val _tmpIsEditAfterSingleScan: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
          _tmpIsEditAfterSingleScan = _tmp_4 != 0
          _result = ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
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
    val _sql: String = "SELECT * FROM arrivals_pallet WHERE id = ?"
    return createFlow(__db, true, arrayOf("arrival_pallet_position", "arrivals_pallet")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, palletId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndexOrThrow(_stmt, "arrival_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfPositionsCount: Int = getColumnIndexOrThrow(_stmt, "positions_count")
        val _columnIndexOfHasDifference: Int = getColumnIndexOrThrow(_stmt, "has_difference")
        val _columnIndexOfIsConfirmed: Int = getColumnIndexOrThrow(_stmt, "is_confirmed")
        val _columnIndexOfViolationTypeName: Int = getColumnIndexOrThrow(_stmt, "violation_type_name")
        val _columnIndexOfRegistryWeight: Int = getColumnIndexOrThrow(_stmt, "registry_weight")
        val _columnIndexOfActualWeight: Int = getColumnIndexOrThrow(_stmt, "actual_weight")
        val _columnIndexOfMinDiffWeight: Int = getColumnIndexOrThrow(_stmt, "min_diff_weight")
        val _columnIndexOfIsExcess: Int = getColumnIndexOrThrow(_stmt, "is_excess")
        val _columnIndexOfIsConfidential: Int = getColumnIndexOrThrow(_stmt, "is_confidential")
        val _collectionPositions: LongSparseArray<MutableList<ArrivalPalletPositionEntity>> = LongSparseArray<MutableList<ArrivalPalletPositionEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPositions.containsKey(_tmpKey)) {
            _collectionPositions.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiparrivalPalletPositionAsruX5MrmDatabaseEntitiesArrivalPalletPositionEntity(_connection, _collectionPositions)
        val _result: ArrivalPalletWithPositionsWrapper?
        if (_stmt.step()) {
          val _tmpPallet: ArrivalsPalletEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpArrivalId: Long
          _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpHasDifference: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfHasDifference)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfHasDifference).toInt()
          }
          _tmpHasDifference = _tmp?.let { it != 0 }
          val _tmpIsConfirmed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsConfirmed).toInt()
          _tmpIsConfirmed = _tmp_1 != 0
          val _tmpViolationTypeName: String?
          if (_stmt.isNull(_columnIndexOfViolationTypeName)) {
            _tmpViolationTypeName = null
          } else {
            _tmpViolationTypeName = _stmt.getText(_columnIndexOfViolationTypeName)
          }
          val _tmpRegistryWeight: Float?
          if (_stmt.isNull(_columnIndexOfRegistryWeight)) {
            _tmpRegistryWeight = null
          } else {
            _tmpRegistryWeight = _stmt.getDouble(_columnIndexOfRegistryWeight).toFloat()
          }
          val _tmpActualWeight: Float?
          if (_stmt.isNull(_columnIndexOfActualWeight)) {
            _tmpActualWeight = null
          } else {
            _tmpActualWeight = _stmt.getDouble(_columnIndexOfActualWeight).toFloat()
          }
          val _tmpMinDiffWeight: Float
          _tmpMinDiffWeight = _stmt.getDouble(_columnIndexOfMinDiffWeight).toFloat()
          val _tmpIsExcess: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsExcess).toInt()
          _tmpIsExcess = _tmp_2 != 0
          val _tmpIsConfidential: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsConfidential).toInt()
          _tmpIsConfidential = _tmp_3 != 0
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

  public override fun subscribeOnPositionWithArrival(itemId: String): Flow<PositionWithArrivalWrapper?> {
    val _sql: String = "SELECT * FROM arrival_position WHERE article = ?"
    return createFlow(__db, true, arrayOf("arrival", "arrival_position")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndexOrThrow(_stmt, "arrival_id")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "itemName")
        val _columnIndexOfItemDesc: Int = getColumnIndexOrThrow(_stmt, "itemDesc")
        val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndexOrThrow(_stmt, "unitOfMeasureCode")
        val _columnIndexOfTargetQuantity: Int = getColumnIndexOrThrow(_stmt, "targetQuantity")
        val _columnIndexOfPackingListQuantity: Int = getColumnIndexOrThrow(_stmt, "packingListQuantity")
        val _columnIndexOfCorrectedQuantity: Int = getColumnIndexOrThrow(_stmt, "correctedQuantity")
        val _columnIndexOfVeterinaryCertificateQuantity: Int = getColumnIndexOrThrow(_stmt, "veterinaryCertificateQuantity")
        val _columnIndexOfOrderNumber: Int = getColumnIndexOrThrow(_stmt, "orderNumber")
        val _columnIndexOfExpirationDateTime: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfLastChangeDateTime: Int = getColumnIndexOrThrow(_stmt, "lastChangeDateTime")
        val _columnIndexOfReturnQuantity: Int = getColumnIndexOrThrow(_stmt, "return_quantity")
        val _columnIndexOfReturnReasonId: Int = getColumnIndexOrThrow(_stmt, "reason_id")
        val _columnIndexOfReturnReasonName: Int = getColumnIndexOrThrow(_stmt, "reason_name")
        val _columnIndexOfPackingType: Int = getColumnIndexOrThrow(_stmt, "packingType")
        val _columnIndexOfQuantityAlcoSet: Int = getColumnIndexOrThrow(_stmt, "quantityAlcoSet")
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "itemType")
        val _columnIndexOfNetWeight: Int = getColumnIndexOrThrow(_stmt, "target_net_weight_kg")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfControlCisRequiredQuantity: Int = getColumnIndexOrThrow(_stmt, "controlCisRequiredQuantity")
        val _columnIndexOfControlCisScannedQuantity: Int = getColumnIndexOrThrow(_stmt, "controlCisScannedQuantity")
        val _columnIndexOfIsControlCisScanRequired: Int = getColumnIndexOrThrow(_stmt, "isControlCisScanRequired")
        val _columnIndexOfIsEditAfterSingleScan: Int = getColumnIndexOrThrow(_stmt, "isEditAfterSingleScan")
        val _collectionArrival: LongSparseArray<ArrivalEntity?> = LongSparseArray<ArrivalEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfArrivalId)
          _collectionArrival.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshiparrivalAsruX5MrmDatabaseEntitiesArrivalEntity(_connection, _collectionArrival)
        val _result: PositionWithArrivalWrapper?
        if (_stmt.step()) {
          val _tmpPosition: ArrivalPositionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpArrivalId: Long
          _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpItemName: String
          _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          val _tmpItemDesc: String?
          if (_stmt.isNull(_columnIndexOfItemDesc)) {
            _tmpItemDesc = null
          } else {
            _tmpItemDesc = _stmt.getText(_columnIndexOfItemDesc)
          }
          val _tmpUnitOfMeasureCode: String
          _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          val _tmpTargetQuantity: Float?
          if (_stmt.isNull(_columnIndexOfTargetQuantity)) {
            _tmpTargetQuantity = null
          } else {
            _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
          }
          val _tmpPackingListQuantity: Float?
          if (_stmt.isNull(_columnIndexOfPackingListQuantity)) {
            _tmpPackingListQuantity = null
          } else {
            _tmpPackingListQuantity = _stmt.getDouble(_columnIndexOfPackingListQuantity).toFloat()
          }
          val _tmpCorrectedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfCorrectedQuantity)) {
            _tmpCorrectedQuantity = null
          } else {
            _tmpCorrectedQuantity = _stmt.getDouble(_columnIndexOfCorrectedQuantity).toFloat()
          }
          val _tmpVeterinaryCertificateQuantity: Float?
          if (_stmt.isNull(_columnIndexOfVeterinaryCertificateQuantity)) {
            _tmpVeterinaryCertificateQuantity = null
          } else {
            _tmpVeterinaryCertificateQuantity = _stmt.getDouble(_columnIndexOfVeterinaryCertificateQuantity).toFloat()
          }
          val _tmpOrderNumber: String
          _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          val _tmpExpirationDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          _tmpExpirationDateTime = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpLastChangeDateTime: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeDateTime)
          }
          _tmpLastChangeDateTime = __localDateTimeTypeConverter.longToDate(_tmp_1)
          val _tmpReturnQuantity: Float?
          if (_stmt.isNull(_columnIndexOfReturnQuantity)) {
            _tmpReturnQuantity = null
          } else {
            _tmpReturnQuantity = _stmt.getDouble(_columnIndexOfReturnQuantity).toFloat()
          }
          val _tmpReturnReasonId: Int?
          if (_stmt.isNull(_columnIndexOfReturnReasonId)) {
            _tmpReturnReasonId = null
          } else {
            _tmpReturnReasonId = _stmt.getLong(_columnIndexOfReturnReasonId).toInt()
          }
          val _tmpReturnReasonName: String?
          if (_stmt.isNull(_columnIndexOfReturnReasonName)) {
            _tmpReturnReasonName = null
          } else {
            _tmpReturnReasonName = _stmt.getText(_columnIndexOfReturnReasonName)
          }
          val _tmpPackingType: String?
          if (_stmt.isNull(_columnIndexOfPackingType)) {
            _tmpPackingType = null
          } else {
            _tmpPackingType = _stmt.getText(_columnIndexOfPackingType)
          }
          val _tmpQuantityAlcoSet: Int
          _tmpQuantityAlcoSet = _stmt.getLong(_columnIndexOfQuantityAlcoSet).toInt()
          val _tmpItemType: String
          _tmpItemType = _stmt.getText(_columnIndexOfItemType)
          val _tmpNetWeight: Float?
          if (_stmt.isNull(_columnIndexOfNetWeight)) {
            _tmpNetWeight = null
          } else {
            _tmpNetWeight = _stmt.getDouble(_columnIndexOfNetWeight).toFloat()
          }
          val _tmpAffordances: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_2)
          val _tmpControlCisRequiredQuantity: Int
          _tmpControlCisRequiredQuantity = _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          val _tmpControlCisScannedQuantity: Int
          _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          val _tmpIsControlCisScanRequired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
          _tmpIsControlCisScanRequired = _tmp_3 != 0
          val _tmpIsEditAfterSingleScan: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
          _tmpIsEditAfterSingleScan = _tmp_4 != 0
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

  public override fun getPositionWithArrival(itemId: String): PositionWithArrivalWrapper {
    val _sql: String = "SELECT * FROM arrival_position WHERE article = ?"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndexOrThrow(_stmt, "arrival_id")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "itemName")
        val _columnIndexOfItemDesc: Int = getColumnIndexOrThrow(_stmt, "itemDesc")
        val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndexOrThrow(_stmt, "unitOfMeasureCode")
        val _columnIndexOfTargetQuantity: Int = getColumnIndexOrThrow(_stmt, "targetQuantity")
        val _columnIndexOfPackingListQuantity: Int = getColumnIndexOrThrow(_stmt, "packingListQuantity")
        val _columnIndexOfCorrectedQuantity: Int = getColumnIndexOrThrow(_stmt, "correctedQuantity")
        val _columnIndexOfVeterinaryCertificateQuantity: Int = getColumnIndexOrThrow(_stmt, "veterinaryCertificateQuantity")
        val _columnIndexOfOrderNumber: Int = getColumnIndexOrThrow(_stmt, "orderNumber")
        val _columnIndexOfExpirationDateTime: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfLastChangeDateTime: Int = getColumnIndexOrThrow(_stmt, "lastChangeDateTime")
        val _columnIndexOfReturnQuantity: Int = getColumnIndexOrThrow(_stmt, "return_quantity")
        val _columnIndexOfReturnReasonId: Int = getColumnIndexOrThrow(_stmt, "reason_id")
        val _columnIndexOfReturnReasonName: Int = getColumnIndexOrThrow(_stmt, "reason_name")
        val _columnIndexOfPackingType: Int = getColumnIndexOrThrow(_stmt, "packingType")
        val _columnIndexOfQuantityAlcoSet: Int = getColumnIndexOrThrow(_stmt, "quantityAlcoSet")
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "itemType")
        val _columnIndexOfNetWeight: Int = getColumnIndexOrThrow(_stmt, "target_net_weight_kg")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfControlCisRequiredQuantity: Int = getColumnIndexOrThrow(_stmt, "controlCisRequiredQuantity")
        val _columnIndexOfControlCisScannedQuantity: Int = getColumnIndexOrThrow(_stmt, "controlCisScannedQuantity")
        val _columnIndexOfIsControlCisScanRequired: Int = getColumnIndexOrThrow(_stmt, "isControlCisScanRequired")
        val _columnIndexOfIsEditAfterSingleScan: Int = getColumnIndexOrThrow(_stmt, "isEditAfterSingleScan")
        val _collectionArrival: LongSparseArray<ArrivalEntity?> = LongSparseArray<ArrivalEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfArrivalId)
          _collectionArrival.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshiparrivalAsruX5MrmDatabaseEntitiesArrivalEntity(_connection, _collectionArrival)
        val _result: PositionWithArrivalWrapper
        if (_stmt.step()) {
          val _tmpPosition: ArrivalPositionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpArrivalId: Long
          _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpItemName: String
          _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          val _tmpItemDesc: String?
          if (_stmt.isNull(_columnIndexOfItemDesc)) {
            _tmpItemDesc = null
          } else {
            _tmpItemDesc = _stmt.getText(_columnIndexOfItemDesc)
          }
          val _tmpUnitOfMeasureCode: String
          _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          val _tmpTargetQuantity: Float?
          if (_stmt.isNull(_columnIndexOfTargetQuantity)) {
            _tmpTargetQuantity = null
          } else {
            _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
          }
          val _tmpPackingListQuantity: Float?
          if (_stmt.isNull(_columnIndexOfPackingListQuantity)) {
            _tmpPackingListQuantity = null
          } else {
            _tmpPackingListQuantity = _stmt.getDouble(_columnIndexOfPackingListQuantity).toFloat()
          }
          val _tmpCorrectedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfCorrectedQuantity)) {
            _tmpCorrectedQuantity = null
          } else {
            _tmpCorrectedQuantity = _stmt.getDouble(_columnIndexOfCorrectedQuantity).toFloat()
          }
          val _tmpVeterinaryCertificateQuantity: Float?
          if (_stmt.isNull(_columnIndexOfVeterinaryCertificateQuantity)) {
            _tmpVeterinaryCertificateQuantity = null
          } else {
            _tmpVeterinaryCertificateQuantity = _stmt.getDouble(_columnIndexOfVeterinaryCertificateQuantity).toFloat()
          }
          val _tmpOrderNumber: String
          _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          val _tmpExpirationDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          _tmpExpirationDateTime = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpLastChangeDateTime: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeDateTime)
          }
          _tmpLastChangeDateTime = __localDateTimeTypeConverter.longToDate(_tmp_1)
          val _tmpReturnQuantity: Float?
          if (_stmt.isNull(_columnIndexOfReturnQuantity)) {
            _tmpReturnQuantity = null
          } else {
            _tmpReturnQuantity = _stmt.getDouble(_columnIndexOfReturnQuantity).toFloat()
          }
          val _tmpReturnReasonId: Int?
          if (_stmt.isNull(_columnIndexOfReturnReasonId)) {
            _tmpReturnReasonId = null
          } else {
            _tmpReturnReasonId = _stmt.getLong(_columnIndexOfReturnReasonId).toInt()
          }
          val _tmpReturnReasonName: String?
          if (_stmt.isNull(_columnIndexOfReturnReasonName)) {
            _tmpReturnReasonName = null
          } else {
            _tmpReturnReasonName = _stmt.getText(_columnIndexOfReturnReasonName)
          }
          val _tmpPackingType: String?
          if (_stmt.isNull(_columnIndexOfPackingType)) {
            _tmpPackingType = null
          } else {
            _tmpPackingType = _stmt.getText(_columnIndexOfPackingType)
          }
          val _tmpQuantityAlcoSet: Int
          _tmpQuantityAlcoSet = _stmt.getLong(_columnIndexOfQuantityAlcoSet).toInt()
          val _tmpItemType: String
          _tmpItemType = _stmt.getText(_columnIndexOfItemType)
          val _tmpNetWeight: Float?
          if (_stmt.isNull(_columnIndexOfNetWeight)) {
            _tmpNetWeight = null
          } else {
            _tmpNetWeight = _stmt.getDouble(_columnIndexOfNetWeight).toFloat()
          }
          val _tmpAffordances: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_2)
          val _tmpControlCisRequiredQuantity: Int
          _tmpControlCisRequiredQuantity = _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          val _tmpControlCisScannedQuantity: Int
          _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          val _tmpIsControlCisScanRequired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
          _tmpIsControlCisScanRequired = _tmp_3 != 0
          val _tmpIsEditAfterSingleScan: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
          _tmpIsEditAfterSingleScan = _tmp_4 != 0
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
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukePalletById(palletId: Long) {
    val _sql: String = "DELETE FROM arrivals_pallet WHERE arrival_id = ?"
    return performBlocking(__db, false, true) { _connection ->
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

  public override fun nukePositionsById(arrivalId: Long) {
    val _sql: String = "DELETE FROM arrival_position WHERE arrival_id = ?"
    return performBlocking(__db, false, true) { _connection ->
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

  public override fun nukePositionsTable() {
    val _sql: String = "DELETE FROM arrival_position"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukeArrivalTable() {
    val _sql: String = "DELETE FROM arrival"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukeArrivalsPalletTable() {
    val _sql: String = "DELETE FROM arrivals_pallet"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateExpirationDate(
    expirationDate: LocalDateTime?,
    arrivalId: Long,
    article: String,
  ) {
    val _sql: String = "UPDATE arrival_position SET expiration_date = ? WHERE arrival_id = ? AND article = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(expirationDate)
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

  public override fun updateNetWeight(
    arrivalId: Long,
    article: String,
    netWeight: Float,
  ) {
    val _sql: String = "UPDATE arrival_position SET target_net_weight_kg = ? WHERE arrival_id = ? AND article = ?"
    return performBlocking(__db, false, true) { _connection ->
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

  private fun __fetchRelationshiparrivalsPalletAsruX5MrmDatabaseEntitiesArrivalsPalletEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ArrivalsPalletEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiparrivalsPalletAsruX5MrmDatabaseEntitiesArrivalsPalletEntity(_connection, _tmpMap)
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
      val _columnIndexOfId: Int = 0
      val _columnIndexOfArrivalId: Int = 1
      val _columnIndexOfNumber: Int = 2
      val _columnIndexOfPositionsCount: Int = 3
      val _columnIndexOfHasDifference: Int = 4
      val _columnIndexOfIsConfirmed: Int = 5
      val _columnIndexOfViolationTypeName: Int = 6
      val _columnIndexOfRegistryWeight: Int = 7
      val _columnIndexOfActualWeight: Int = 8
      val _columnIndexOfMinDiffWeight: Int = 9
      val _columnIndexOfIsExcess: Int = 10
      val _columnIndexOfIsConfidential: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ArrivalsPalletEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ArrivalsPalletEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpArrivalId: Long
          _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpHasDifference: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfHasDifference)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfHasDifference).toInt()
          }
          _tmpHasDifference = _tmp?.let { it != 0 }
          val _tmpIsConfirmed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsConfirmed).toInt()
          _tmpIsConfirmed = _tmp_1 != 0
          val _tmpViolationTypeName: String?
          if (_stmt.isNull(_columnIndexOfViolationTypeName)) {
            _tmpViolationTypeName = null
          } else {
            _tmpViolationTypeName = _stmt.getText(_columnIndexOfViolationTypeName)
          }
          val _tmpRegistryWeight: Float?
          if (_stmt.isNull(_columnIndexOfRegistryWeight)) {
            _tmpRegistryWeight = null
          } else {
            _tmpRegistryWeight = _stmt.getDouble(_columnIndexOfRegistryWeight).toFloat()
          }
          val _tmpActualWeight: Float?
          if (_stmt.isNull(_columnIndexOfActualWeight)) {
            _tmpActualWeight = null
          } else {
            _tmpActualWeight = _stmt.getDouble(_columnIndexOfActualWeight).toFloat()
          }
          val _tmpMinDiffWeight: Float
          _tmpMinDiffWeight = _stmt.getDouble(_columnIndexOfMinDiffWeight).toFloat()
          val _tmpIsExcess: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsExcess).toInt()
          _tmpIsExcess = _tmp_2 != 0
          val _tmpIsConfidential: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsConfidential).toInt()
          _tmpIsConfidential = _tmp_3 != 0
          _item_1 = ArrivalsPalletEntity(_tmpId,_tmpArrivalId,_tmpNumber,_tmpPositionsCount,_tmpHasDifference,_tmpIsConfirmed,_tmpViolationTypeName,_tmpRegistryWeight,_tmpActualWeight,_tmpMinDiffWeight,_tmpIsExcess,_tmpIsConfidential)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshiparrivalPositionAsruX5MrmDatabaseEntitiesArrivalPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ArrivalPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiparrivalPositionAsruX5MrmDatabaseEntitiesArrivalPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`arrival_id`,`article`,`itemName`,`itemDesc`,`unitOfMeasureCode`,`targetQuantity`,`packingListQuantity`,`correctedQuantity`,`veterinaryCertificateQuantity`,`orderNumber`,`expiration_date`,`lastChangeDateTime`,`return_quantity`,`reason_id`,`reason_name`,`packingType`,`quantityAlcoSet`,`itemType`,`target_net_weight_kg`,`affordances`,`controlCisRequiredQuantity`,`controlCisScannedQuantity`,`isControlCisScanRequired`,`isEditAfterSingleScan` FROM `arrival_position` WHERE `arrival_id` IN (")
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
      val _columnIndexOfId: Int = 0
      val _columnIndexOfArrivalId: Int = 1
      val _columnIndexOfArticle: Int = 2
      val _columnIndexOfItemName: Int = 3
      val _columnIndexOfItemDesc: Int = 4
      val _columnIndexOfUnitOfMeasureCode: Int = 5
      val _columnIndexOfTargetQuantity: Int = 6
      val _columnIndexOfPackingListQuantity: Int = 7
      val _columnIndexOfCorrectedQuantity: Int = 8
      val _columnIndexOfVeterinaryCertificateQuantity: Int = 9
      val _columnIndexOfOrderNumber: Int = 10
      val _columnIndexOfExpirationDateTime: Int = 11
      val _columnIndexOfLastChangeDateTime: Int = 12
      val _columnIndexOfReturnQuantity: Int = 13
      val _columnIndexOfReturnReasonId: Int = 14
      val _columnIndexOfReturnReasonName: Int = 15
      val _columnIndexOfPackingType: Int = 16
      val _columnIndexOfQuantityAlcoSet: Int = 17
      val _columnIndexOfItemType: Int = 18
      val _columnIndexOfNetWeight: Int = 19
      val _columnIndexOfAffordances: Int = 20
      val _columnIndexOfControlCisRequiredQuantity: Int = 21
      val _columnIndexOfControlCisScannedQuantity: Int = 22
      val _columnIndexOfIsControlCisScanRequired: Int = 23
      val _columnIndexOfIsEditAfterSingleScan: Int = 24
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ArrivalPositionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ArrivalPositionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpArrivalId: Long
          _tmpArrivalId = _stmt.getLong(_columnIndexOfArrivalId)
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpItemName: String
          _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          val _tmpItemDesc: String?
          if (_stmt.isNull(_columnIndexOfItemDesc)) {
            _tmpItemDesc = null
          } else {
            _tmpItemDesc = _stmt.getText(_columnIndexOfItemDesc)
          }
          val _tmpUnitOfMeasureCode: String
          _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          val _tmpTargetQuantity: Float?
          if (_stmt.isNull(_columnIndexOfTargetQuantity)) {
            _tmpTargetQuantity = null
          } else {
            _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
          }
          val _tmpPackingListQuantity: Float?
          if (_stmt.isNull(_columnIndexOfPackingListQuantity)) {
            _tmpPackingListQuantity = null
          } else {
            _tmpPackingListQuantity = _stmt.getDouble(_columnIndexOfPackingListQuantity).toFloat()
          }
          val _tmpCorrectedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfCorrectedQuantity)) {
            _tmpCorrectedQuantity = null
          } else {
            _tmpCorrectedQuantity = _stmt.getDouble(_columnIndexOfCorrectedQuantity).toFloat()
          }
          val _tmpVeterinaryCertificateQuantity: Float?
          if (_stmt.isNull(_columnIndexOfVeterinaryCertificateQuantity)) {
            _tmpVeterinaryCertificateQuantity = null
          } else {
            _tmpVeterinaryCertificateQuantity = _stmt.getDouble(_columnIndexOfVeterinaryCertificateQuantity).toFloat()
          }
          val _tmpOrderNumber: String
          _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          val _tmpExpirationDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          _tmpExpirationDateTime = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpLastChangeDateTime: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeDateTime)
          }
          _tmpLastChangeDateTime = __localDateTimeTypeConverter.longToDate(_tmp_1)
          val _tmpReturnQuantity: Float?
          if (_stmt.isNull(_columnIndexOfReturnQuantity)) {
            _tmpReturnQuantity = null
          } else {
            _tmpReturnQuantity = _stmt.getDouble(_columnIndexOfReturnQuantity).toFloat()
          }
          val _tmpReturnReasonId: Int?
          if (_stmt.isNull(_columnIndexOfReturnReasonId)) {
            _tmpReturnReasonId = null
          } else {
            _tmpReturnReasonId = _stmt.getLong(_columnIndexOfReturnReasonId).toInt()
          }
          val _tmpReturnReasonName: String?
          if (_stmt.isNull(_columnIndexOfReturnReasonName)) {
            _tmpReturnReasonName = null
          } else {
            _tmpReturnReasonName = _stmt.getText(_columnIndexOfReturnReasonName)
          }
          val _tmpPackingType: String?
          if (_stmt.isNull(_columnIndexOfPackingType)) {
            _tmpPackingType = null
          } else {
            _tmpPackingType = _stmt.getText(_columnIndexOfPackingType)
          }
          val _tmpQuantityAlcoSet: Int
          _tmpQuantityAlcoSet = _stmt.getLong(_columnIndexOfQuantityAlcoSet).toInt()
          val _tmpItemType: String
          _tmpItemType = _stmt.getText(_columnIndexOfItemType)
          val _tmpNetWeight: Float?
          if (_stmt.isNull(_columnIndexOfNetWeight)) {
            _tmpNetWeight = null
          } else {
            _tmpNetWeight = _stmt.getDouble(_columnIndexOfNetWeight).toFloat()
          }
          val _tmpAffordances: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_2)
          val _tmpControlCisRequiredQuantity: Int
          _tmpControlCisRequiredQuantity = _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          val _tmpControlCisScannedQuantity: Int
          _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          val _tmpIsControlCisScanRequired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
          _tmpIsControlCisScanRequired = _tmp_3 != 0
          val _tmpIsEditAfterSingleScan: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
          _tmpIsEditAfterSingleScan = _tmp_4 != 0
          _item_1 = ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshiparrivalAsruX5MrmDatabaseEntitiesArrivalEntity(_connection: SQLiteConnection, _map: LongSparseArray<ArrivalEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshiparrivalAsruX5MrmDatabaseEntitiesArrivalEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`electronic_number`,`delivery_date_time`,`consignment_note`,`is_blocked`,`supplier_name`,`status`,`pallets_count`,`positions_count`,`alcohol_code`,`affordances`,`order_number`,`packing_number`,`waybill_number`,`veterinary_status`,`veterinary_status_type`,`type` FROM `arrival` WHERE `id` IN (")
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
      val _columnIndexOfId: Int = 0
      val _columnIndexOfElectronicNumber: Int = 1
      val _columnIndexOfDeliveryDateTime: Int = 2
      val _columnIndexOfConsignmentNote: Int = 3
      val _columnIndexOfIsBlocked: Int = 4
      val _columnIndexOfSupplierName: Int = 5
      val _columnIndexOfStatus: Int = 6
      val _columnIndexOfPalletsCount: Int = 7
      val _columnIndexOfPositionsCount: Int = 8
      val _columnIndexOfAlcoholCode: Int = 9
      val _columnIndexOfAffordances: Int = 10
      val _columnIndexOfOrderNumber: Int = 11
      val _columnIndexOfPackingNumber: Int = 12
      val _columnIndexOfWaybillNumber: Int = 13
      val _columnIndexOfVeterinaryStatus: Int = 14
      val _columnIndexOfVeterinaryStatusType: Int = 15
      val _columnIndexOfType: Int = 16
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ArrivalEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpElectronicNumber: String?
          if (_stmt.isNull(_columnIndexOfElectronicNumber)) {
            _tmpElectronicNumber = null
          } else {
            _tmpElectronicNumber = _stmt.getText(_columnIndexOfElectronicNumber)
          }
          val _tmpDeliveryDateTime: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDeliveryDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDeliveryDateTime)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeliveryDateTime = _tmp_1
          }
          val _tmpConsignmentNote: String?
          if (_stmt.isNull(_columnIndexOfConsignmentNote)) {
            _tmpConsignmentNote = null
          } else {
            _tmpConsignmentNote = _stmt.getText(_columnIndexOfConsignmentNote)
          }
          val _tmpIsBlocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
          _tmpIsBlocked = _tmp_2 != 0
          val _tmpSupplierName: String?
          if (_stmt.isNull(_columnIndexOfSupplierName)) {
            _tmpSupplierName = null
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPalletsCount: Int
          _tmpPalletsCount = _stmt.getLong(_columnIndexOfPalletsCount).toInt()
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpAlcoholCode: String
          _tmpAlcoholCode = _stmt.getText(_columnIndexOfAlcoholCode)
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          val _tmpOrderNumber: String?
          if (_stmt.isNull(_columnIndexOfOrderNumber)) {
            _tmpOrderNumber = null
          } else {
            _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          }
          val _tmpPackingNumber: String?
          if (_stmt.isNull(_columnIndexOfPackingNumber)) {
            _tmpPackingNumber = null
          } else {
            _tmpPackingNumber = _stmt.getText(_columnIndexOfPackingNumber)
          }
          val _tmpWaybillNumber: String?
          if (_stmt.isNull(_columnIndexOfWaybillNumber)) {
            _tmpWaybillNumber = null
          } else {
            _tmpWaybillNumber = _stmt.getText(_columnIndexOfWaybillNumber)
          }
          val _tmpVeterinaryStatus: String?
          if (_stmt.isNull(_columnIndexOfVeterinaryStatus)) {
            _tmpVeterinaryStatus = null
          } else {
            _tmpVeterinaryStatus = _stmt.getText(_columnIndexOfVeterinaryStatus)
          }
          val _tmpVeterinaryStatusType: String?
          if (_stmt.isNull(_columnIndexOfVeterinaryStatusType)) {
            _tmpVeterinaryStatusType = null
          } else {
            _tmpVeterinaryStatusType = _stmt.getText(_columnIndexOfVeterinaryStatusType)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item_1 = ArrivalEntity(_tmpId,_tmpElectronicNumber,_tmpDeliveryDateTime,_tmpConsignmentNote,_tmpIsBlocked,_tmpSupplierName,_tmpStatus,_tmpPalletsCount,_tmpPositionsCount,_tmpAlcoholCode,_tmpAffordances,_tmpOrderNumber,_tmpPackingNumber,_tmpWaybillNumber,_tmpVeterinaryStatus,_tmpVeterinaryStatusType,_tmpType)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshiparrivalPalletPositionAsruX5MrmDatabaseEntitiesArrivalPalletPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ArrivalPalletPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiparrivalPalletPositionAsruX5MrmDatabaseEntitiesArrivalPalletPositionEntity(_connection, _tmpMap)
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
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPalletId: Int = 1
      val _columnIndexOfArticle: Int = 2
      val _columnIndexOfItemName: Int = 3
      val _columnIndexOfUnitOfMeasureCode: Int = 4
      val _columnIndexOfTargetQuantity: Int = 5
      val _columnIndexOfImageThumbnail: Int = 6
      val _columnIndexOfImageFullSize: Int = 7
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ArrivalPalletPositionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ArrivalPalletPositionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: Long
          _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpItemName: String
          _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          val _tmpUnitOfMeasureCode: String
          _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          val _tmpTargetQuantity: Float?
          if (_stmt.isNull(_columnIndexOfTargetQuantity)) {
            _tmpTargetQuantity = null
          } else {
            _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
          }
          val _tmpImageThumbnail: String?
          if (_stmt.isNull(_columnIndexOfImageThumbnail)) {
            _tmpImageThumbnail = null
          } else {
            _tmpImageThumbnail = _stmt.getText(_columnIndexOfImageThumbnail)
          }
          val _tmpImageFullSize: String?
          if (_stmt.isNull(_columnIndexOfImageFullSize)) {
            _tmpImageFullSize = null
          } else {
            _tmpImageFullSize = _stmt.getText(_columnIndexOfImageFullSize)
          }
          _item_1 = ArrivalPalletPositionEntity(_tmpId,_tmpPalletId,_tmpArticle,_tmpItemName,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpImageThumbnail,_tmpImageFullSize)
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
