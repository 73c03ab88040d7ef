/*
 * Stores and reads alcohol package rows for arrival positions through SQLite statements run on the
 * Room database passed in. Inserts go through a prepared insert adapter that binds each entity
 * field by position, and deletes by box run as a single statement; both block inside a write
 * transaction. The subscription reads a position row from `packages`, collects its id, fills a map
 * of id to package lists with a second, batched query on `alcohol_package`, and then builds the
 * wrapper from the first row. The two converter fields turn the affordance list to and from text
 * and turn stored longs into LocalDateTime values.
 */
package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.AlcoholPackageEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholPackageWrapper

/**
 * Implements AlcoholPackageDao over one RoomDatabase; statements prepared in this class are closed
 * in finally blocks, so a failing step still releases them.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AlcoholPackageDao_Impl(
  __db: RoomDatabase,
) : AlcoholPackageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAlcoholPackageEntity: EntityInsertAdapter<AlcoholPackageEntity>

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfAlcoholPackageEntity = object : EntityInsertAdapter<AlcoholPackageEntity>() {
      // INSERT OR REPLACE lets a row that clashes on a unique key overwrite the stored one, and
      // nullif(?, 0) turns an id of 0 into NULL, so id 0 is written as NULL while id 42 stays 42.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `alcohol_package` (`id`,`box_id`,`box_number`,`item_id`,`quantity`,`target_quantity`,`total_quantity`,`affordances`,`is_virtual`,`check_status`,`article`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Binds in the same order as the column list in createQuery, starting at index 1; nullable
      // strings get bindNull, floats are widened to double, the affordance list is stored in the
      // converter's text form and isVirtual as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: AlcoholPackageEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.boxId)
        val _tmpBoxNumber: String? = entity.boxNumber
        if (_tmpBoxNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBoxNumber)
        }
        statement.bindText(4, entity.itemId)
        statement.bindDouble(5, entity.quantity.toDouble())
        statement.bindDouble(6, entity.targetQuantity.toDouble())
        statement.bindDouble(7, entity.totalQuantity.toDouble())
        val _tmp: String = __listStringTypeConverter.toString(entity.affordances)
        statement.bindText(8, _tmp)
        val _tmp_1: Int = if (entity.isVirtual) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmpCheckStatus: String? = entity.checkStatus
        if (_tmpCheckStatus == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCheckStatus)
        }
        val _tmpArticle: String? = entity.article
        if (_tmpArticle == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpArticle)
        }
      }
    }
  }

  public override fun insert(entity: AlcoholPackageEntity) {
    // Runs blocking on a writable connection inside a transaction, so the calling thread waits
    // until the row is written.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAlcoholPackageEntity.insert(_connection, entity)
    }
  }

  public override fun subscribeOnPositionWithAlcoholPackage(itemId: String):
      Flow<PositionWithAlcoholPackageWrapper?> {
    // Only rows with an empty parentId are read, matched on itemId; the package relation is then
    // keyed on each row's id column.
    val _sql: String = "SELECT * FROM packages WHERE parentId = '' AND itemId = ?"
    // Observes both tables, so the flow runs this whole block again and emits a fresh wrapper
    // whenever `alcohol_package` or `packages` changes.
    return createFlow(__db, false, arrayOf("alcohol_package", "packages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, itemId)
        // Throws if a column is missing from the `packages` view of `arrival_position`, so the
        // entity and the table schema must stay in step.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArrivalId: Int = getColumnIndexOrThrow(_stmt, "arrival_id")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "itemName")
        val _columnIndexOfItemDesc: Int = getColumnIndexOrThrow(_stmt, "itemDesc")
        val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndexOrThrow(_stmt,
            "unitOfMeasureCode")
        val _columnIndexOfTargetQuantity: Int = getColumnIndexOrThrow(_stmt, "targetQuantity")
        val _columnIndexOfPackingListQuantity: Int = getColumnIndexOrThrow(_stmt,
            "packingListQuantity")
        val _columnIndexOfCorrectedQuantity: Int = getColumnIndexOrThrow(_stmt, "correctedQuantity")
        val _columnIndexOfVeterinaryCertificateQuantity: Int = getColumnIndexOrThrow(_stmt,
            "veterinaryCertificateQuantity")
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
        val _columnIndexOfControlCisRequiredQuantity: Int = getColumnIndexOrThrow(_stmt,
            "controlCisRequiredQuantity")
        val _columnIndexOfControlCisScannedQuantity: Int = getColumnIndexOrThrow(_stmt,
            "controlCisScannedQuantity")
        val _columnIndexOfIsControlCisScanRequired: Int = getColumnIndexOrThrow(_stmt,
            "isControlCisScanRequired")
        val _columnIndexOfIsEditAfterSingleScan: Int = getColumnIndexOrThrow(_stmt,
            "isEditAfterSingleScan")
        // Maps each distinct position id to the list that its packages will be added to by the
        // relation query.
        val _collectionAlcoholPackageEntities:
            ArrayMap<String, MutableList<AlcoholPackageEntity>> =
            ArrayMap<String, MutableList<AlcoholPackageEntity>>()
        // The first pass over the rows only collects keys; duplicate ids share one list, so two
        // rows with id A leave a single entry A with an empty list.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (_tmpKey !in _collectionAlcoholPackageEntities) {
            _collectionAlcoholPackageEntities.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the same rows can be read again for mapping once the relation
        // query has filled the lists.
        _stmt.reset()
        __fetchRelationshipalcoholPackageAsruX5MrmDatabaseEntitiesAlcoholPackageEntity(_connection,
            _collectionAlcoholPackageEntities)
        val _result: PositionWithAlcoholPackageWrapper?
        if (_stmt.step()) {
          val _tmpPosition: ArrivalPositionEntity?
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
            // REAL columns are read as double and narrowed to Float, the reverse of the widening
            // done on insert.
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
            _tmpVeterinaryCertificateQuantity =
                _stmt.getDouble(_columnIndexOfVeterinaryCertificateQuantity).toFloat()
          }
          val _tmpOrderNumber: String
          _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber)
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          // A NULL timestamp column is passed to the converter as null rather than skipped.
          val _tmpExpirationDateTime: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeDateTime)
          }
          val _tmpLastChangeDateTime: LocalDateTime? =
              __localDateTimeTypeConverter.longToDate(_tmp_1)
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
          // toInt keeps only the low 32 bits of the stored long.
          _tmpQuantityAlcoSet = _stmt.getLong(_columnIndexOfQuantityAlcoSet).toInt()
          val _tmpItemType: String
          _tmpItemType = _stmt.getText(_columnIndexOfItemType)
          val _tmpNetWeight: Float?
          if (_stmt.isNull(_columnIndexOfNetWeight)) {
            _tmpNetWeight = null
          } else {
            _tmpNetWeight = _stmt.getDouble(_columnIndexOfNetWeight).toFloat()
          }
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
          val _tmpAffordances: List<String> = __listStringTypeConverter.fromString(_tmp_2)
          val _tmpControlCisRequiredQuantity: Int
          _tmpControlCisRequiredQuantity =
              _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          val _tmpControlCisScannedQuantity: Int
          _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
          val _tmpIsControlCisScanRequired: Boolean
          // Booleans are stored as integers; any non-zero value reads as true.
          _tmpIsControlCisScanRequired = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
          val _tmpIsEditAfterSingleScan: Boolean
          _tmpIsEditAfterSingleScan = _tmp_4 != 0
          _tmpPosition =
              ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
          val _tmpAlcoholPackageEntitiesCollection: MutableList<AlcoholPackageEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here, because the first pass put this same row's id into the map.
          _tmpAlcoholPackageEntitiesCollection =
              _collectionAlcoholPackageEntities.getValue(_tmpKey_1)
          _result = PositionWithAlcoholPackageWrapper(_tmpPosition,_tmpAlcoholPackageEntitiesCollection)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every package whose box_id equals the argument, inside a write transaction; a box with
   * no packages deletes nothing.
   */
  public override fun nukeAlcoholPackageByBoxId(boxId: Long) {
    val _sql: String = "DELETE FROM alcohol_package WHERE box_id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, boxId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in the map with the `alcohol_package` rows whose item_id equals that list's
   * key; keys with no packages keep empty lists.
   */
  private
      fun __fetchRelationshipalcoholPackageAsruX5MrmDatabaseEntitiesAlcoholPackageEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<AlcoholPackageEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is no IN list to build, so the query is skipped.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // More than 999 keys would exceed SQLite's default limit on bound parameters, so the map is
    // split and this method runs again on each smaller map; for example, 2000 keys run as batches
    // of at most 999.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipalcoholPackageAsruX5MrmDatabaseEntitiesAlcoholPackageEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`box_id`,`box_number`,`item_id`,`quantity`,`target_quantity`,`total_quantity`,`affordances`,`is_virtual`,`check_status`,`article` FROM `alcohol_package` WHERE `item_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one comma-separated placeholder per key, so 3 keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds keys in the key set's iteration order starting at 1, matching the placeholders one to
    // one.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "item_id")
      // If the result has no item_id column, rows cannot be matched to keys, so every list is left
      // as it is.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the order of the explicit column list in the SELECT above, so
      // changing that list means changing these.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBoxId: Int = 1
      val _columnIndexOfBoxNumber: Int = 2
      val _columnIndexOfItemId: Int = 3
      val _columnIndexOfQuantity: Int = 4
      val _columnIndexOfTargetQuantity: Int = 5
      val _columnIndexOfTotalQuantity: Int = 6
      val _columnIndexOfAffordances: Int = 7
      val _columnIndexOfIsVirtual: Int = 8
      val _columnIndexOfCheckStatus: Int = 9
      val _columnIndexOfArticle: Int = 10
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AlcoholPackageEntity>? = _map[_tmpKey]
        // Rows whose item_id is not a key in the map are skipped.
        if (_tmpRelation != null) {
          val _item_1: AlcoholPackageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBoxId: Long
          _tmpBoxId = _stmt.getLong(_columnIndexOfBoxId)
          val _tmpBoxNumber: String?
          if (_stmt.isNull(_columnIndexOfBoxNumber)) {
            _tmpBoxNumber = null
          } else {
            _tmpBoxNumber = _stmt.getText(_columnIndexOfBoxNumber)
          }
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpQuantity: Float
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpTargetQuantity: Float
          _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
          val _tmpTotalQuantity: Float
          _tmpTotalQuantity = _stmt.getDouble(_columnIndexOfTotalQuantity).toFloat()
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAffordances)
          val _tmpAffordances: List<String> = __listStringTypeConverter.fromString(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVirtual).toInt()
          val _tmpIsVirtual: Boolean
          _tmpIsVirtual = _tmp_1 != 0
          val _tmpCheckStatus: String?
          if (_stmt.isNull(_columnIndexOfCheckStatus)) {
            _tmpCheckStatus = null
          } else {
            _tmpCheckStatus = _stmt.getText(_columnIndexOfCheckStatus)
          }
          val _tmpArticle: String?
          if (_stmt.isNull(_columnIndexOfArticle)) {
            _tmpArticle = null
          } else {
            _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          }
          _item_1 =
              AlcoholPackageEntity(_tmpId,_tmpBoxId,_tmpBoxNumber,_tmpItemId,_tmpQuantity,_tmpTargetQuantity,_tmpTotalQuantity,_tmpAffordances,_tmpIsVirtual,_tmpCheckStatus,_tmpArticle)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns no classes because both converters are created directly as fields of this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
