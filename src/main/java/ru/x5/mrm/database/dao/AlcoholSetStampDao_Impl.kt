/*
 * Stores and reads the stamp rows of the alcohol_set_stamp table through Room and exposes an
 * arrival position together with its related stamp and package rows. Every operation runs its SQL
 * on a connection handed in by performSuspending or createFlow against the one RoomDatabase held
 * here, and closes its prepared statement in a finally block. The observed position query works in
 * two passes: it first collects position ids into two maps, then the two private fetch helpers
 * fill those maps on the same connection, and only then is the position row mapped and joined with
 * its map entries. Two converters turn long columns into LocalDateTime and stored text into a
 * string list.
 */
package ru.x5.mrm.database.dao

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
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.AlcoholPackageEntity
import ru.x5.mrm.database.entities.AlcoholSetStampEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholSetAndBoxWrapper

@Suppress(names = ["CAST_NEVER_SUCCEEDS"])
public class AlcoholSetStampDao_Impl(
    __db: RoomDatabase,
) : AlcoholSetStampDao {
    /**
     * The database every query and transaction in this class runs against. It is assigned in init
     * from the constructor parameter of the same name.
     */
    private val __db: RoomDatabase

    /**
     * Created once in init and reused by every insert call, so the INSERT text and binding logic
     * live in one place.
     */
    private val __insertAdapterOfAlcoholSetStampEntity: EntityInsertAdapter<AlcoholSetStampEntity>

    /**
     * Turns the stored affordances text into a List<String>. It is used both for position rows and
     * for package rows.
     */
    private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

    /**
     * Turns the nullable long date columns of a position row into nullable LocalDateTime values.
     */
    private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()
    init {
        this.__db = __db
        // INSERT OR REPLACE makes a row that breaks a key constraint of an existing row replace
        // that row instead of failing the insert.
        this.__insertAdapterOfAlcoholSetStampEntity = object : EntityInsertAdapter<AlcoholSetStampEntity>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `alcohol_set_stamp` (`id`,`itemId`,`stampId`) VALUES (?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: AlcoholSetStampEntity) {
                // Parameter indexes are 1-based and follow the column list above. The entity's
                // positionId is written into the itemId column and its stamp into stampId.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.positionId)
                statement.bindText(3, entity.stamp)
            }
        }
    }

    /**
     * The flags ask for a non-read-only connection and a transaction, so the insert either commits
     * whole or not at all.
     */
    public override suspend fun insert(entity: AlcoholSetStampEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfAlcoholSetStampEntity.insert(_connection, entity)
    }

    /**
     * Returns the stamp row that matches both the item id and the stamp text, or null when none
     * does. It runs read-only and without a transaction.
     */
    public override suspend fun getAlcoholStamp(itemId: String, stamp: String): AlcoholSetStampEntity? {
        val _sql: String = "SELECT * FROM alcohol_set_stamp WHERE itemId = ? AND stampId = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, itemId)
                _argIndex = 2
                _stmt.bindText(_argIndex, stamp)
                // Each index is looked up by column name, and a missing column throws before any
                // row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfStamp: Int = getColumnIndexOrThrow(_stmt, "stampId")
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
                _stmt.close()
            }
        }
    }

    /**
     * Only the first matching position row is mapped. It comes with its alcohol_set_stamp rows and at
     * most one alcohol_package row, both keyed by the position id.
     */
    public override fun subscribeOnPositionWithAlcoholSetAndBox(itemId: String): Flow<PositionWithAlcoholSetAndBoxWrapper?> {
        // The position is selected by its own id column, although the parameter is named itemId.
        val _sql: String = "SELECT DISTINCT * FROM arrival_position WHERE id = ?"
        // The flow is told to watch all three tables, so a change to a stamp, a package or a
        // position row re-runs this whole block and emits a fresh value. The false flag means the
        // block runs outside a transaction.
        return createFlow(__db, false, arrayOf("alcohol_set_stamp","alcohol_package","arrival_position")) { _connection ->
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
                // Both maps are keyed by position id. Stamp entries hold lists and package entries
                // hold a nullable entity.
                val _collectionAlcoholSetStampEntities: ArrayMap<String, MutableList<AlcoholSetStampEntity>> = ArrayMap()
                val _collectionAlcoholPackageEntity: ArrayMap<String, AlcoholPackageEntity?> = ArrayMap()
                // First pass collects relation keys; the statement is then reset to read the row itself.
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfId)
                    // Only a missing key gets a new empty list, so a repeated id shares one list.
                    // Every id seen here ends up with a non-null list, even if no alcohol_set_stamp row
                    // matches.
                    if (!_collectionAlcoholSetStampEntities.containsKey(_tmpKey)) {
                        _collectionAlcoholSetStampEntities.put(_tmpKey, mutableListOf())
                    }
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    // A null placeholder marks the key for the package helper. It stays null when
                    // no package row has this item_id.
                    _collectionAlcoholPackageEntity.put(_tmpKey_1, null)
                }
                // Reset rewinds the statement to before its first row while keeping the bound
                // itemId, so the next step reads the same first row again.
                _stmt.reset()
                // Both helpers must run before the mapping below, because the mapping only reads
                // the filled maps.
                __fetchRelationshipalcoholSetAsruX5MrmDatabaseEntitiesAlcoholSetStampEntity(_connection, _collectionAlcoholSetStampEntities)
                __fetchRelationshipalcoholPackageAsruX5MrmDatabaseEntitiesAlcoholPackageEntity(_connection,
                        _collectionAlcoholPackageEntity)
                val _result: PositionWithAlcoholSetAndBoxWrapper?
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
                        // SQLite REAL values come back as Double and are narrowed to Float, so
                        // digits beyond Float precision are lost.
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
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
                    }
                    // The converter is called with null when the column is NULL, so a null date
                    // stays possible here.
                    val _tmpExpirationDateTime: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfLastChangeDateTime)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeDateTime)
                    }
                    val _tmpLastChangeDateTime: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_1)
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
                        // Long.toInt keeps only the low 32 bits, so for example 4294967297 would
                        // become 1.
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
                    // Columns mapped to non-null types are read without an isNull check.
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
                    // The affordances column is read as non-null text and parsed into a list by
                    // the shared converter.
                    val _tmpAffordances: List<String> = __listStringTypeConverter.fromString(_tmp_2)
                    val _tmpControlCisRequiredQuantity: Int
                    _tmpControlCisRequiredQuantity = _stmt.getLong(_columnIndexOfControlCisRequiredQuantity).toInt()
                    val _tmpControlCisScannedQuantity: Int
                    _tmpControlCisScannedQuantity = _stmt.getLong(_columnIndexOfControlCisScannedQuantity).toInt()
                    val _tmpIsControlCisScanRequired: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsControlCisScanRequired).toInt()
                    // Booleans are stored as integers, and any nonzero value counts as true, so 2
                    // maps to true and 0 maps to false.
                    _tmpIsControlCisScanRequired = _tmp_3 != 0
                    val _tmpIsEditAfterSingleScan: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsEditAfterSingleScan).toInt()
                    _tmpIsEditAfterSingleScan = _tmp_4 != 0
                    val _tmpPosition: ArrivalPositionEntity = ArrivalPositionEntity(_tmpId,_tmpArrivalId,_tmpArticle,_tmpItemName,_tmpItemDesc,_tmpUnitOfMeasureCode,_tmpTargetQuantity,_tmpPackingListQuantity,_tmpCorrectedQuantity,_tmpVeterinaryCertificateQuantity,_tmpOrderNumber,_tmpExpirationDateTime,_tmpLastChangeDateTime,_tmpReturnQuantity,_tmpReturnReasonId,_tmpReturnReasonName,_tmpPackingType,_tmpQuantityAlcoSet,_tmpItemType,_tmpNetWeight,_tmpAffordances,_tmpControlCisRequiredQuantity,_tmpControlCisScannedQuantity,_tmpIsControlCisScanRequired,_tmpIsEditAfterSingleScan)
                    val _tmpKey_2: String
                    _tmpKey_2 = _stmt.getText(_columnIndexOfId)
                    // getValue cannot miss here, because the first pass put every id it read into
                    // this map, including this row's id.
                    val _tmpAlcoholSetStampEntitiesCollection: List<AlcoholSetStampEntity> = _collectionAlcoholSetStampEntities.getValue(_tmpKey_2)
                    val _tmpKey_3: String
                    _tmpKey_3 = _stmt.getText(_columnIndexOfId)
                    // A plain get is used, because the value is legitimately null when the
                    // position has no package.
                    val _tmpAlcoholPackageEntity: AlcoholPackageEntity? = _collectionAlcoholPackageEntity.get(_tmpKey_3)
                    _result = PositionWithAlcoholSetAndBoxWrapper(_tmpPosition,_tmpAlcoholSetStampEntitiesCollection,_tmpAlcoholPackageEntity)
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
     * Removes every stamp row for the item inside a write transaction.
     */
    public override suspend fun nukeAlcoholStampSetByItemId(itemId: String) {
        val _sql: String = "DELETE FROM alcohol_set_stamp where itemId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, itemId)
                // One step runs the delete. When no row has this itemId nothing is removed, and
                // no error is raised.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Fills each list in the map with the alcohol_set_stamp rows whose itemId equals that list's
     * key. It adds rows to the lists that are already there and does not replace them.
     */
    private fun __fetchRelationshipalcoholSetAsruX5MrmDatabaseEntitiesAlcoholSetStampEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AlcoholSetStampEntity>>) {
        val __mapKeySet: Set<String> = _map.keys
        // With no keys, no query is built, since an empty IN list would not be valid SQL.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Above 999 keys, recursiveFetchArrayMap splits the map into batches of at most 999 and
        // calls this helper again for each batch. This keeps every statement under SQLite's
        // default limit on bound parameters. For example, 2500 keys run as batches of 999, 999 and
        // 502.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, isRelationCollection = true) { _tmpMap ->
                __fetchRelationshipalcoholSetAsruX5MrmDatabaseEntitiesAlcoholSetStampEntity(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`itemId`,`stampId` FROM `alcohol_set_stamp` WHERE `itemId` IN (")
        val _inputSize: Int = __mapKeySet.size
        // appendPlaceholders writes one question mark per key, separated by commas, so three keys
        // give "?,?,?".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the key set's iteration order, one per placeholder, starting at index
        // 1.
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If itemId cannot be found, the method returns and leaves every list as it was
            // (empty).
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "itemId")
            if (_itemKeyIndex == -1) {
                return
            }
            // These indexes are fixed by the explicit column order in the SELECT above, so they
            // need no name lookup.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfItemId: Int = 1
            val _columnIndexOfStamp: Int = 2
            // Several rows can share an itemId, and each one is appended to that key's list.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A row whose itemId is not a key is skipped rather than added.
                val _tmpRelation: MutableList<AlcoholSetStampEntity>? = _map[_tmpKey]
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

    /**
     * Sets each key's value to the alcohol_package row whose item_id equals the key. It is
     * single-valued, so when several rows share an item_id, each put overwrites the previous one
     * and the last row read wins.
     */
    private fun __fetchRelationshipalcoholPackageAsruX5MrmDatabaseEntitiesAlcoholPackageEntity(_connection: SQLiteConnection, _map: ArrayMap<String, AlcoholPackageEntity?>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // isRelationCollection is false here because each value is one nullable entity rather
            // than a list.
            recursiveFetchArrayMap(_map, isRelationCollection = false) { _tmpMap ->
                __fetchRelationshipalcoholPackageAsruX5MrmDatabaseEntitiesAlcoholPackageEntity(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`box_id`,`box_number`,`item_id`,`quantity`,`target_quantity`,`total_quantity`,`affordances`,`is_virtual`,`check_status`,`article` FROM `alcohol_package` WHERE `item_id` IN (")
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
            // If item_id is not among the result columns, the method returns and every value stays
            // at its null placeholder.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "item_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // These indexes follow the order of the eleven columns named in the SELECT above.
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
                // containsKey is needed here, because every value starts as null and so a null
                // check could not tell a known key from an unknown one.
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
                    // The three quantity columns are mapped as non-null Float and are read without
                    // an isNull check.
                    _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
                    val _tmpTargetQuantity: Float
                    _tmpTargetQuantity = _stmt.getDouble(_columnIndexOfTargetQuantity).toFloat()
                    val _tmpTotalQuantity: Float
                    _tmpTotalQuantity = _stmt.getDouble(_columnIndexOfTotalQuantity).toFloat()
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfAffordances)
                    val _tmpAffordances: List<String> = __listStringTypeConverter.fromString(_tmp)
                    val _tmpIsVirtual: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsVirtual).toInt()
                    // is_virtual is an integer flag, and only 0 gives false.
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
                    // The put replaces the null placeholder, or a row read earlier for the same
                    // key.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Returns an empty list. The two converters used above are created directly in this
         * class's fields.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
