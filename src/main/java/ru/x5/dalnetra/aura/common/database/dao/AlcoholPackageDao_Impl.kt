/*
 * Stores rows of the alcohol_package table through a Room database and pairs a delivery position
 * with its packages. Inserts and box-based deletes run as suspending write transactions, and the
 * insert adapter binds each entity field to an INSERT OR REPLACE statement. The subscription
 * returns a Flow that, on each change to either table, selects positions by item id and collects
 * their ids into a map. It then fills each id's list with one batched IN query on
 * alcohol_package.item_id and turns the first position row into a wrapper. Two converters held as
 * fields translate the affordances list and timestamps in both directions.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.AlcoholPackageEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithAlcoholPackageWrapper

/**
 * Every query and write in this class goes through the single database instance passed to the
 * constructor.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "FINAL_UPPER_BOUND")
public class AlcoholPackageDao_Impl(
  __db: RoomDatabase,
) : AlcoholPackageDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call, so the SQL text and binding logic live in
   * one place.
   */
  private val __insertAdapterOfAlcoholPackageEntity: EntityInsertAdapter<AlcoholPackageEntity>

  /**
   * The same converter instance encodes affordances on insert and decodes them on read, so both
   * directions use one format.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  /**
   * Turns stored Long timestamps into LocalDateTime values when position rows are read; this class
   * never writes timestamps.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfAlcoholPackageEntity = object : EntityInsertAdapter<AlcoholPackageEntity>() {
      // nullif(?, 0) sends an id of 0 as NULL instead of 0. OR REPLACE makes SQLite delete any
      // existing row that conflicts on a primary or unique key before inserting the new one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `alcohol_package` (`id`,`box_id`,`box_number`,`item_id`,`quantity`,`target_quantity`,`total_quantity`,`affordances`,`is_virtual`,`check_status`,`article`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AlcoholPackageEntity) {
        // Placeholder positions 1 to 11 follow the column order in createQuery, so adding or
        // reordering a column means shifting every index after it.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.boxId)
        val _tmpBoxNumber: String? = entity.boxNumber
        // Nullable text fields get an explicit NULL bind, because bindText takes only a non-null
        // String.
        if (_tmpBoxNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBoxNumber)
        }
        statement.bindText(4, entity.itemId)
        // Float quantities are widened to Double for binding. The read path narrows them back with
        // toFloat.
        statement.bindDouble(5, entity.quantity.toDouble())
        statement.bindDouble(6, entity.targetQuantity.toDouble())
        statement.bindDouble(7, entity.totalQuantity.toDouble())
        // The whole affordances list goes into one text column. Reads decode it with
        // stringToIntList from the same converter.
        val _tmp: String = __listStringTypeConverter.intListToString(entity.affordances)
        statement.bindText(8, _tmp)
        // The Boolean is stored as 1 or 0. Reads treat any non-zero value as true.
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

  /**
   * performSuspending runs the write with isReadOnly false and inTransaction true, so a failing
   * insert rolls back instead of leaving a partial change.
   */
  public override suspend fun insert(entity: AlcoholPackageEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfAlcoholPackageEntity.insert(_connection, entity)
  }

  public override fun subscribeOnPositionWithAlcoholPackage(itemId: String): Flow<PositionWithAlcoholPackageWrapper?> {
    // Several position rows may share this item_id, but only the first row returned becomes the
    // emitted wrapper.
    val _sql: String = "\n        SELECT * FROM delivery_position \n        WHERE item_id = ?\n        "
    // Queries run inside one transaction, so both passes below see the same data. The flow re-runs
    // whenever alcohol_package or the view's position table changes, because edits to either alter
    // the wrapper.
    return createFlow(__db, true, arrayOf("alcohol_package", "delivery_position")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, itemId)
        // Indices are looked up by name, and a missing column fails the query instead of silently
        // reading the wrong column.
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
        // expiration_date is read as a Long and converted further down. A NULL stays null and
        // never reaches the converter.
        val _columnIndexOfExpirationDateTime: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfLastChangeDateTime: Int = getColumnIndexOrThrow(_stmt, "lastChangeDateTime")
        val _columnIndexOfReturnQuantity: Int = getColumnIndexOrThrow(_stmt, "return_quantity")
        val _columnIndexOfReturnReasonId: Int = getColumnIndexOrThrow(_stmt, "reason_id")
        val _columnIndexOfReturnReasonName: Int = getColumnIndexOrThrow(_stmt, "reason_name")
        val _columnIndexOfPackingType: Int = getColumnIndexOrThrow(_stmt, "packingType")
        val _columnIndexOfQuantityAlcoSet: Int = getColumnIndexOrThrow(_stmt, "quantityAlcoSet")
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "itemType")
        val _columnIndexOfNetWeight: Int = getColumnIndexOrThrow(_stmt, "net_weight_done")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfControlCisRequiredQuantity: Int =
            getColumnIndexOrThrow(_stmt, "controlCisRequiredQuantity")
        val _columnIndexOfControlCisScannedQuantity: Int =
            getColumnIndexOrThrow(_stmt, "controlCisScannedQuantity")
        val _columnIndexOfIsControlCisScanRequired: Int =
            getColumnIndexOrThrow(_stmt, "isControlCisScanRequired")
        val _columnIndexOfIsEditAfterSingleScan: Int =
            getColumnIndexOrThrow(_stmt, "isEditAfterSingleScan")
        // Keyed by position id. Each value is the list that the relation fetch appends packages
        // into.
        val _collectionAlcoholPackage: ArrayMap<String, MutableList<AlcoholPackageEntity>> =
          ArrayMap<String, MutableList<AlcoholPackageEntity>>()
        // First pass: this only collects position ids as keys, each with an empty list.
        // The containsKey check gives a repeated id a single shared list instead of replacing it.
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfId)
          if (!_collectionAlcoholPackage.containsKey(_key)) {
            _collectionAlcoholPackage.put(_key, mutableListOf<AlcoholPackageEntity>())
          }
        }
        // reset rewinds the statement to before its first row while keeping the bound itemId, so
        // the next step re-reads the first row of the same query.
        _stmt.reset()
        // The lists must be filled before the wrapper is built, because the wrapper takes the list
        // object that is filled here.
        __fetchRelationshipAlcoholPackageEntity(_connection, _collectionAlcoholPackage)
        // Null means no position row has this id. A match always yields a wrapper, even
        // when its package list is empty.
        val _result: PositionWithAlcoholPackageWrapper?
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
            // Stored doubles are narrowed to Float, so values needing more precision than Float
            // can hold come back rounded.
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
          val _tmpExpirationDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          // The NULL check and the conversion are separate steps, so the converter only ever sees
          // a real timestamp.
          if (_tmp == null) {
            _tmpExpirationDateTime = null
          } else {
            _tmpExpirationDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpLastChangeDateTime: LocalDateTime?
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
            // The reason id is read as a Long and truncated to Int.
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
          val _tmpAffordances: String
          _tmpAffordances = _stmt.getText(_columnIndexOfAffordances)
          // Decodes the text stored in the view back into a list with the same converter the
          // insert path uses.
          val _tmpAffordances_1: List<String> = __listStringTypeConverter.stringToIntList(_tmpAffordances)
          val _tmpControlCisRequiredQuantity: Int
          _tmpControlCisRequiredQuantity =
              _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          val _tmpControlCisScannedQuantity: Int
          _tmpControlCisScannedQuantity =
              _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          val _tmpIsControlCisScanRequired: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
          // Any non-zero stored value means true, matching the 1/0 encoding used for Booleans on
          // write.
          _tmpIsControlCisScanRequired = _tmp_2 != 0
          val _tmpIsEditAfterSingleScan: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
          _tmpIsEditAfterSingleScan = _tmp_3 != 0
          val _tmpPosition: ArrivalPositionEntity
          // Arguments are passed by position, so their order must match the ArrivalPositionEntity
          // constructor parameter order exactly.
          _tmpPosition =
              ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances_1,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
          val _tmpAlcoholPackage: MutableList<AlcoholPackageEntity>
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // getValue throws when a key is absent. This row's id was already added to the map in
          // the first pass over the same rows, so the lookup finds it.
          _tmpAlcoholPackage = _collectionAlcoholPackage.getValue(_tmpKey)
          _result =
              PositionWithAlcoholPackageWrapper(_tmpPosition,_tmpAlcoholPackage)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed in finally, so the statement is released even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every package row with this box id inside a write transaction. When no rows match,
   * nothing changes and no count is returned.
   */
  public override suspend fun nukeAlcoholPackageByBoxId(boxId: Long): Unit {
    val _sql: String = "DELETE FROM alcohol_package WHERE box_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, boxId)
        // A single step runs the DELETE. The statement returns no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills the lists already in the map in place and returns nothing, so callers must keep the same
   * list objects they passed in.
   */
  private fun __fetchRelationshipAlcoholPackageEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<AlcoholPackageEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    // No keys means no query at all. An IN clause with zero placeholders would not be valid SQL.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Above 999 keys, which is SQLite's traditional limit on bound parameters,
    // recursiveFetchArrayMap splits the map into smaller maps and calls this method for each one.
    // With isRelationCollection true, packages are added to the same list objects.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, isRelationCollection = true) { _tmpMap ->
          __fetchRelationshipAlcoholPackageEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The order of this column list fixes the hard-coded indices 0 to 10 below, so the two must
    // change together.
    _stringBuilder.append("SELECT `id`,`box_id`,`box_number`,`item_id`,`quantity`,`target_quantity`,`total_quantity`,`affordances`,`is_virtual`,`check_status`,`article` FROM `alcohol_package` WHERE `item_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    // One placeholder is added per key, for example three position ids give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in key-set iteration order. Order does not matter for an IN match, only that
    // each key fills one placeholder.
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "item_id")
      // -1 means the result has no item_id column. The method then returns with every list left as
      // it was.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices are used instead of name lookups because this method wrote the SELECT list
      // itself.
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
        // The package's item_id is matched against the position ids used as map keys. A row with
        // no matching key is skipped.
        val _tmpRelation: MutableList<AlcoholPackageEntity>? = _map[_tmpKey]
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
          // quantity, target_quantity and total_quantity are read as non-null Floats, unlike the
          // nullable quantity columns of a position.
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpTargetQuantity: Float
          _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
          val _tmpTotalQuantity: Float
          _tmpTotalQuantity = _stmt.getDouble(_columnIndexOfTotalQuantity).toFloat()
          val _tmpAffordances: String
          _tmpAffordances = _stmt.getText(_columnIndexOfAffordances)
          val _tmpAffordances_1: List<String> = __listStringTypeConverter.stringToIntList(_tmpAffordances)
          val _tmpIsVirtual: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVirtual).toInt()
          _tmpIsVirtual = _tmp != 0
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
              AlcoholPackageEntity(_tmpId,_tmpBoxId,_tmpBoxNumber,_tmpItemId,_tmpQuantity,_tmpTargetQuantity,_tmpTotalQuantity,_tmpAffordances_1,_tmpIsVirtual,_tmpCheckStatus,_tmpArticle)
          // Packages are appended in the order SQLite returns them. The query has no ORDER BY, so
          // that order is not fixed.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, because this class creates both of its converters directly in its own
     * fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
