/*
 * Reads and writes alcohol-set stamp rows tied to a position, and exposes one position together
 * with its stamps and its alcohol package as an observable stream. Every operation runs through
 * the RoomDatabase given to the constructor. Writes use performSuspending inside a transaction,
 * and the single-stamp lookup runs read-only. The stream comes from createFlow, which re-runs its
 * query whenever alcoholset_stamp, alcohol_package or position changes. That query reads the
 * position row and collects its id as a key, fills the related stamps and package through batched
 * IN queries, then rewinds the statement and builds the wrapper.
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
import ru.x5.dalnetra.aura.common.database.entities.AlcoholSetStampEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithAlcoholSetAndBoxWrapper

/**
 * Implements AlcoholSetStampDao by hand-mapping columns to entities. The constructor's database is
 * the only connection source, and no method keeps a statement open after it returns.
 */
@Suppress("ktlint", "KDocAbsentOrWrong", "LocalVariableName", "RethrowCaughtException")
public class AlcoholSetStampDao_Impl(
  __db: RoomDatabase,
) : AlcoholSetStampDao {
  /**
   * Database that every query and write borrows a connection from, through performSuspending or
   * createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Turns the stored text of affordances columns into a List<String>, both for positions and for
   * alcohol packages.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  /**
   * Turns stored Long timestamps into LocalDateTime values for the position's expiration and
   * last-change columns.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  /**
   * Binds an AlcoholSetStampEntity to the insert statement. It is built once in init and reused by
   * every insert call.
   */
  private val __insertAdapterOfAlcoholSetStampEntity: EntityInsertAdapter<AlcoholSetStampEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAlcoholSetStampEntity = object : EntityInsertAdapter<AlcoholSetStampEntity>() {
      // With OR REPLACE, a row that conflicts on a unique or primary key is replaced instead of
      // failing. nullif turns an id of 0 into NULL, so a new entity with id 0 does not keep 0 as
      // its stored id and gets a key from the database instead.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `alcoholset_stamp` (`id`,`position_id`,`stamp`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AlcoholSetStampEntity) {
        // Placeholder order here must match the column list in createQuery: id, then position_id
        // (taken from itemId), then stamp.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.itemId)
        statement.bindText(3, entity.stamp)
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true), so the insert is applied
   * atomically on the borrowed connection.
   */
  public override suspend fun insert(entity: AlcoholSetStampEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAlcoholSetStampEntity.insert(_connection, entity)
  }

  /**
   * Finds the first stamp row matching both the position id and the stamp text. It returns null
   * when none exists, so a caller can use it as an existence check before inserting.
   */
  public override suspend fun getAlcoholStamp(itemId: String, stamp: String): AlcoholSetStampEntity? {
    val _sql: String = "SELECT * FROM alcoholset_stamp WHERE position_id = ? AND stamp = ? LIMIT 1"
    // Read-only and without a transaction, since the call performs a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, itemId)
        _argIndex = 2
        _stmt.bindText(_argIndex, stamp)
        // getColumnIndexOrThrow fails with an exception if the result set lacks the column, so a
        // renamed column shows up here instead of as a silent wrong read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "position_id")
        val _columnIndexOfStamp: Int = getColumnIndexOrThrow(_stmt, "stamp")
        val _result: AlcoholSetStampEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpStamp: String
          _tmpStamp = _stmt.getText(_columnIndexOfStamp)
          _result = AlcoholSetStampEntity(_tmpId,_tmpItemId,_tmpStamp)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * The flow emits a new value each time any of the three listed tables changes, and emits null
   * while no position has this id. The stamp and package tables are listed because the wrapper
   * carries their rows too.
   */
  public override fun subscribeOnPositionWithAlcoholSetAndBox(itemId: String): Flow<PositionWithAlcoholSetAndBoxWrapper?> {
    val _sql: String = "SELECT * FROM position WHERE id = ? LIMIT 1"
    // The true argument makes each re-run read the position and both relations inside one
    // transaction, so the wrapper sees a consistent snapshot.
    return createFlow(__db, true, arrayOf("alcoholset_stamp","alcohol_package","position")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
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
        val _columnIndexOfNetWeight: Int = getColumnIndexOrThrow(_stmt, "net_weight_done")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _columnIndexOfControlCisRequiredQuantity: Int = getColumnIndexOrThrow(_stmt, "controlCisRequiredQuantity")
        val _columnIndexOfControlCisScannedQuantity: Int = getColumnIndexOrThrow(_stmt, "controlCisScannedQuantity")
        val _columnIndexOfIsControlCisScanRequired: Int = getColumnIndexOrThrow(_stmt, "isControlCisScanRequired")
        val _columnIndexOfIsEditAfterSingleScan: Int = getColumnIndexOrThrow(_stmt, "isEditAfterSingleScan")
        // Keyed by position id. Each key maps to a list that the stamp fetch appends to, and to a
        // package slot that starts as null and is overwritten only if a matching package row
        // exists.
        val _collectionAlcoholSetStampEntities: ArrayMap<String, MutableList<AlcoholSetStampEntity>> = ArrayMap()
        val _collectionAlcoholPackageEntity: ArrayMap<String, AlcoholPackageEntity?> = ArrayMap()
        // First pass only gathers keys. Because of LIMIT 1 this loop runs at most once, leaving
        // each map with zero or one key.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // Adds the empty list only once per key, so a repeated id would not discard a list
          // already in the map.
          if (!_collectionAlcoholSetStampEntities.containsKey(_tmpKey)) {
            _collectionAlcoholSetStampEntities.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _collectionAlcoholPackageEntity.put(_tmpKey_1, null)
        }
        // Rewinds the statement so the second step below reads the same position row again.
        // SQLite's reset keeps the bound id, so the query does not need rebinding. Without the
        // rewind the next step would report no row and the flow would always emit null.
        _stmt.reset()
        // Both relations must be filled before the second pass, because the wrapper copies
        // whatever the maps hold at that moment.
        __fetchRelationshipalcoholSetAsruX5DalnetraAuraCommonDatabaseEntitiesAlcoholSetStampEntity(_connection, _collectionAlcoholSetStampEntities)
        __fetchRelationshipalcoholPackageAsruX5DalnetraAuraCommonDatabaseEntitiesAlcoholPackageEntity(_connection, _collectionAlcoholPackageEntity)
        val _result: PositionWithAlcoholSetAndBoxWrapper?
        if (_stmt.step()) {
          val _position: ArrivalPositionEntity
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
            // SQLite returns REAL as a double. Narrowing it to Float keeps only float precision,
            // so for example 0.1 comes back as the nearest float value.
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
          val _tmpExpirationTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmpExpirationTimestamp = null
          } else {
            _tmpExpirationTimestamp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          val _tmpExpirationDateTime: LocalDateTime?
          if (_tmpExpirationTimestamp == null) {
            _tmpExpirationDateTime = null
          } else {
            // Only a non-null stored timestamp reaches the converter, so a NULL column gives a
            // null date without calling it.
            _tmpExpirationDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmpExpirationTimestamp)
          }
          val _tmpLastChangeTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
            _tmpLastChangeTimestamp = null
          } else {
            _tmpLastChangeTimestamp = _stmt.getLong(_columnIndexOfLastChangeDateTime)
          }
          val _tmpLastChangeDateTime: LocalDateTime?
          if (_tmpLastChangeTimestamp == null) {
            _tmpLastChangeDateTime = null
          } else {
            _tmpLastChangeDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmpLastChangeTimestamp)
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
            // toInt keeps only the low 32 bits of the stored integer.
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
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAffordances)
          // The affordances column is read with getText without a null check, so this mapping
          // expects the column to always hold text.
          _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp)
          val _tmpControlCisRequiredQuantity: Int
          _tmpControlCisRequiredQuantity = _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
          val _tmpControlCisScannedQuantity: Int
          _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
          val _tmpIsControlCisScanRequired: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
          // Any non-zero integer counts as true. For example, a stored 1 or 2 both give true, and
          // only 0 gives false.
          _tmpIsControlCisScanRequired = _tmp_1 != 0
          val _tmpIsEditAfterSingleScan: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
          _tmpIsEditAfterSingleScan = _tmp_2 != 0
          _position = ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
          val _tmpAlcoholSetStampEntitiesCollection: List<AlcoholSetStampEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here, because the first pass put this same id into the map. The
          // list is empty when the position has no stamps.
          _tmpAlcoholSetStampEntitiesCollection = _collectionAlcoholSetStampEntities.getValue(_tmpKey_2)
          val _tmpAlcoholPackageEntity: AlcoholPackageEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // Yields null when no alcohol_package row has this position's id as item_id.
          _tmpAlcoholPackageEntity = _collectionAlcoholPackageEntity.get(_tmpKey_3)
          _result = PositionWithAlcoholSetAndBoxWrapper(_position,_tmpAlcoholSetStampEntitiesCollection,_tmpAlcoholPackageEntity)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every stamp row for the given position. It is a no-op when none exist, and it runs as
   * a write inside a transaction.
   */
  public override suspend fun nukeAlcoholStampSetByItemId(itemId: String) {
    val _sql: String = "DELETE FROM alcoholset_stamp WHERE position_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, itemId)
        // A single step executes the DELETE. No rows are read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private
      /**
       * Appends to each key's list every alcoholset_stamp row whose position_id equals that key. Keys with
       * no rows keep their empty list.
       */
      fun __fetchRelationshipalcoholSetAsruX5DalnetraAuraCommonDatabaseEntitiesAlcoholSetStampEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AlcoholSetStampEntity>>) {
    // Keys come from the map itself, so the lists filled below are the same ones the caller later
    // reads.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      // The true flag says the values are collections. The helper splits the map into chunks of at
      // most 999 keys, runs this method on each chunk, and merges the filled lists back into the
      // original map.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipalcoholSetAsruX5DalnetraAuraCommonDatabaseEntitiesAlcoholSetStampEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`position_id`,`stamp` FROM `alcoholset_stamp` WHERE `position_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one placeholder per key. For example, three keys give "IN (?,?,?)", bound below at
    // indices 1, 2 and 3 in key-set order.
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "position_id")
      // If the result lacks position_id, the method returns early, and every list stays as it was
      // passed in, which is usually empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions match the order of the explicit SELECT list above, so they need no
      // lookup.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfItemId: Int = 1
      val _columnIndexOfStamp: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AlcoholSetStampEntity>? = _map[_tmpKey]
        // A row whose key has no entry in the map is skipped instead of creating a new entry.
        if (_tmpRelation != null) {
          val _item_1: AlcoholSetStampEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpStamp: String
          _tmpStamp = _stmt.getText(_columnIndexOfStamp)
          _item_1 = AlcoholSetStampEntity(_tmpId,_tmpItemId,_tmpStamp)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each position id's slot with a matching alcohol_package row found by item_id. Slots
       * with no matching row stay null. Each matching row overwrites the slot, so when several
       * packages share an item_id the last one stepped is kept, and with no ORDER BY which one
       * that is is not fixed.
       */
      fun __fetchRelationshipalcoholPackageAsruX5DalnetraAuraCommonDatabaseEntitiesAlcoholPackageEntity(_connection: SQLiteConnection, _map: ArrayMap<String, AlcoholPackageEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      // The false flag marks single-value relations. Chunks of at most 999 keys are fetched
      // recursively, and their slots are copied back into the original map.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipalcoholPackageAsruX5DalnetraAuraCommonDatabaseEntitiesAlcoholPackageEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`box_id`,`box_number`,`item_id`,`quantity`,`target_quantity`,`total_quantity`,`affordances`,`is_virtual`,`check_status`,`article` FROM `alcohol_package` WHERE `item_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // One placeholder per key, bound at indices 1 to n in the same order the key set is iterated.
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "item_id")
      // Without an item_id column no row can be matched to a key, so every slot keeps its null.
      if (_itemKeyIndex == -1) {
        return
      }
      // These indices follow the column order of the SELECT list built above. Reordering that list
      // requires changing them in step.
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
        // containsKey is used here, not a null check, because every slot starts as null yet is
        // still a wanted key.
        if (_map.containsKey(_tmpKey)) {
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
          // These three quantities are read without null checks, so the columns are expected to
          // always hold numbers. Each value is narrowed from double to Float.
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpTargetQuantity: Float
          _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
          val _tmpTotalQuantity: Float
          _tmpTotalQuantity = _stmt.getDouble(_columnIndexOfTotalQuantity).toFloat()
          val _tmpAffordances: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp)
          val _tmpIsVirtual: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVirtual).toInt()
          // Any non-zero stored value marks the package as virtual.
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
          _item_1 = AlcoholPackageEntity(_tmpId,_tmpBoxId,_tmpBoxNumber,_tmpItemId,_tmpQuantity,_tmpTargetQuantity,_tmpTotalQuantity,_tmpAffordances,_tmpIsVirtual,_tmpCheckStatus,_tmpArticle)
          // Replaces the slot's current value, which is null or an earlier row for the same
          // item_id.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, because the two converters this class uses are built directly as its
     * own fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
