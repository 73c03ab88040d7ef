/*
 * Stores bags for return to distribution and their parcels in two SQLite tables through Room, and
 * reads them back as wrappers that pair each bag with its parcel list. Writes go through two
 * insert adapters built once in the constructor; each adapter binds an entity's fields to numbered
 * placeholders in a fixed column order. Each bag read runs its SELECT twice on one statement: the
 * first pass gathers bag ids, a single IN query fills each id's parcel list, and the second pass
 * builds the wrappers. The three flow reads watch both tables and re-run on any change to either.
 * The replace methods run the interface's own bodies inside one transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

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
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity.Seal
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity.Type
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagParcelEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper

/**
 * Implements the DAO on top of one RoomDatabase. Both insert adapters and the database reference
 * are set once at construction and are not changed afterwards.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FivePostReturnToDistributionBagsDao_Impl(
  __db: RoomDatabase,
) : FivePostReturnToDistributionBagsDao {
  /**
   * Every query, flow and transaction below is run against this database.
   */
  private val __db: RoomDatabase

  /**
   * Writes bag rows. The same adapter serves the single-bag and the list insert.
   */
  private val __insertAdapterOfFivePostReturnToDistributionBagEntity:
      EntityInsertAdapter<FivePostReturnToDistributionBagEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostReturnToDistributionBagEntity = object :
        EntityInsertAdapter<FivePostReturnToDistributionBagEntity>() {
      // OR REPLACE means that a row which breaks a uniqueness constraint is deleted and this one
      // is inserted, so inserting a bag again overwrites it rather than failing. The 19 columns
      // listed here must stay in the same order as the indices used in bind below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `fivePostReturnToDistributionBags` (`bagId`,`barcode`,`creation_date`,`localized_status`,`point_type`,`parcels_count`,`red_indication`,`due_date`,`status`,`car_number`,`destination_name`,`warehouse_name`,`need_act`,`need_car_number`,`type`,`position`,`seal_id`,`seal_created_date`,`seal_tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 19 in the column order of the INSERT. Non-null strings are bound
      // directly, nullable ones become SQL NULL, and Booleans and Ints are bound as longs.
      protected override fun bind(statement: SQLiteStatement, entity: FivePostReturnToDistributionBagEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.barcode)
        statement.bindText(3, entity.creationDate)
        statement.bindText(4, entity.localizedStatus)
        statement.bindText(5, entity.pointType)
        statement.bindLong(6, entity.parcelsCount.toLong())
        // Booleans are stored as 1 for true and 0 for false. The readers treat any non-zero value
        // as true, so 1 reads back as true and 0 as false.
        val _tmp: Int = if (entity.redIndication) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // The nullable text columns 8 to 12 all follow the same pattern: NULL when the property is
        // null, the text otherwise.
        val _tmpDueDate: String? = entity.dueDate
        if (_tmpDueDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDueDate)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStatus)
        }
        val _tmpCarNumber: String? = entity.carNumber
        if (_tmpCarNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCarNumber)
        }
        val _tmpDestinationName: String? = entity.destinationName
        if (_tmpDestinationName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDestinationName)
        }
        val _tmpWarehouseName: String? = entity.warehouseName
        if (_tmpWarehouseName == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpWarehouseName)
        }
        val _tmp_1: Int = if (entity.needAct) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.needCarNumber) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        // The type is stored as its constant name, for example RETURN, so that the string
        // comparisons in the queries and in removeOpenedBags can match it.
        statement.bindText(15, __Type_enumToString(entity.type))
        statement.bindLong(16, entity.position.toLong())
        // The embedded seal takes three columns that are either all filled or all NULL. The
        // readers rebuild a null seal only when all three columns are NULL.
        val _Seal: Seal? = entity.seal
        if (_Seal != null) {
          statement.bindText(17, _Seal.id)
          statement.bindText(18, _Seal.createdDate)
          statement.bindText(19, _Seal.tagValue)
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
      }
    }
  }

  /**
   * Writes parcel rows into the separate parcel table. That table is linked to bags only through
   * its bag_id column.
   */
  private val __insertAdapterOfFivePostReturnToDistributionBagParcelEntity:
      EntityInsertAdapter<FivePostReturnToDistributionBagParcelEntity>

  init {
    this.__insertAdapterOfFivePostReturnToDistributionBagParcelEntity = object :
        EntityInsertAdapter<FivePostReturnToDistributionBagParcelEntity>() {
      // The seven columns are bound by index in bind below, so any change to this list must also
      // be made there.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `five_post_return_to_distribution_bag_parcel_table` (`id`,`bag_id`,`client_order_id`,`created_date`,`entry_mode`,`omni_barcode`,`position`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostReturnToDistributionBagParcelEntity) {
        // The `id` column is filled from the entity's barcode. The relation fetch reads column 0
        // back into that same barcode property.
        statement.bindText(1, entity.barcode)
        statement.bindText(2, entity.bagId)
        // A null client order id is stored as SQL NULL, and the reader maps NULL back to null.
        val _tmpClientOrderId: String? = entity.clientOrderId
        if (_tmpClientOrderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpClientOrderId)
        }
        statement.bindText(4, entity.createdDate)
        statement.bindText(5, entity.entryMode)
        statement.bindText(6, entity.omniBarcode)
        statement.bindLong(7, entity.position.toLong())
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so the whole list is committed together. If any row
   * fails, the transaction is not committed.
   */
  public override suspend fun insertBags(bag: List<FivePostReturnToDistributionBagEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostReturnToDistributionBagEntity.insert(_connection, bag)
  }

  /**
   * Same insert-or-replace as insertBags, but for one row in its own transaction.
   */
  public override suspend fun insertBag(bag: FivePostReturnToDistributionBagEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostReturnToDistributionBagEntity.insert(_connection, bag)
  }

  /**
   * Parcels are written on their own. The bag_id they carry decides which bag's list they show up
   * in when read.
   */
  public override suspend fun insertParcels(details: List<FivePostReturnToDistributionBagParcelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostReturnToDistributionBagParcelEntity.insert(_connection, details)
  }

  /**
   * Runs the interface's default replace body inside one transaction. All its writes therefore
   * commit together, and observers see a single change.
   */
  public override suspend fun replace(item: FivePostReturnToDistributionBagWrapper): Unit = performInTransactionSuspending(__db) {
    super@FivePostReturnToDistributionBagsDao_Impl.replace(item)
  }

  /**
   * Runs the default replaceAll body for the given type in one transaction, so observers never see
   * the table half replaced.
   */
  public override suspend fun replaceAll(
    items: List<FivePostReturnToDistributionBagWrapper>,
    type: Type,
  ): Unit = performInTransactionSuspending(__db) {
    super@FivePostReturnToDistributionBagsDao_Impl.replaceAll(items, type)
  }

  /**
   * Runs the default replaceOpenedBags body in one transaction, in the same way as replaceAll.
   */
  public override suspend fun replaceOpenedBags(items: List<FivePostReturnToDistributionBagWrapper>): Unit = performInTransactionSuspending(__db) {
    super@FivePostReturnToDistributionBagsDao_Impl.replaceOpenedBags(items)
  }

  /**
   * Emits the list of wrappers for one type, each with its parcels. The list is empty when no bag
   * has that type.
   */
  public override fun loadBags(type: Type): Flow<List<FivePostReturnToDistributionBagWrapper>> {
    // Bags of the requested type come back in the order they were stored.
    val _sql: String = "SELECT * FROM fivePostReturnToDistributionBags WHERE type = ?"
    // The first true runs each evaluation in a transaction, so both passes and the parcel fetch
    // see the same data. Any write to either listed table makes the flow query again and emit a
    // fresh list.
    return createFlow(__db, true, arrayOf("five_post_return_to_distribution_bag_parcel_table", "fivePostReturnToDistributionBags")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The enum goes in as its name, which matches how the bag adapter stored it.
        _stmt.bindText(_argIndex, __Type_enumToString(type))
        // Indices are looked up by column name because SELECT * does not fix the column order. A
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "bagId")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
        val _columnIndexOfLocalizedStatus: Int = getColumnIndexOrThrow(_stmt, "localized_status")
        val _columnIndexOfPointType: Int = getColumnIndexOrThrow(_stmt, "point_type")
        val _columnIndexOfParcelsCount: Int = getColumnIndexOrThrow(_stmt, "parcels_count")
        val _columnIndexOfRedIndication: Int = getColumnIndexOrThrow(_stmt, "red_indication")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "due_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfDestinationName: Int = getColumnIndexOrThrow(_stmt, "destination_name")
        val _columnIndexOfWarehouseName: Int = getColumnIndexOrThrow(_stmt, "warehouse_name")
        val _columnIndexOfNeedAct: Int = getColumnIndexOrThrow(_stmt, "need_act")
        val _columnIndexOfNeedCarNumber: Int = getColumnIndexOrThrow(_stmt, "need_car_number")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        // These three columns hold the embedded seal's id, creation date and tag.
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "seal_id")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "seal_created_date")
        val _columnIndexOfTagValue: Int = getColumnIndexOrThrow(_stmt, "seal_tag")
        // Maps each bag id to the list that the relation fetch fills with that bag's parcels.
        val _collectionParcels: ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>> = ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>>()
        // First pass collects the bag ids so their parcels can be loaded in one query.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          // A bag id that appears more than once still gets only one list, so all rows with that
          // id would share the same parcels.
          if (!_collectionParcels.containsKey(_tmpKey)) {
            _collectionParcels.put(_tmpKey, mutableListOf<FivePostReturnToDistributionBagParcelEntity>())
          }
        }
        // Rewinds the statement so that the second loop reads the same rows again. The bound type
        // value stays in place across the reset.
        _stmt.reset()
        // Fills every list in the map with one IN query before the wrappers are built. Lists for
        // bags without parcels stay empty.
        __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruX5DalnetraAuraCommonDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection, _collectionParcels)
        val _result: MutableList<FivePostReturnToDistributionBagWrapper> = mutableListOf<FivePostReturnToDistributionBagWrapper>()
        // Second pass over the same rows. It turns each row into an entity and attaches that bag's
        // parcel list.
        while (_stmt.step()) {
          val _tmpBag: FivePostReturnToDistributionBagEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpCreationDate: String
          _tmpCreationDate = _stmt.getText(_columnIndexOfCreationDate)
          val _tmpLocalizedStatus: String
          _tmpLocalizedStatus = _stmt.getText(_columnIndexOfLocalizedStatus)
          val _tmpPointType: String
          _tmpPointType = _stmt.getText(_columnIndexOfPointType)
          val _tmpParcelsCount: Int
          // The stored long is narrowed to Int. Values outside the Int range would wrap around.
          _tmpParcelsCount = _stmt.getLong(_columnIndexOfParcelsCount).toInt()
          val _tmpRedIndication: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRedIndication).toInt()
          _tmpRedIndication = _tmp != 0
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpCarNumber: String?
          if (_stmt.isNull(_columnIndexOfCarNumber)) {
            _tmpCarNumber = null
          } else {
            _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          }
          val _tmpDestinationName: String?
          if (_stmt.isNull(_columnIndexOfDestinationName)) {
            _tmpDestinationName = null
          } else {
            _tmpDestinationName = _stmt.getText(_columnIndexOfDestinationName)
          }
          val _tmpWarehouseName: String?
          if (_stmt.isNull(_columnIndexOfWarehouseName)) {
            _tmpWarehouseName = null
          } else {
            _tmpWarehouseName = _stmt.getText(_columnIndexOfWarehouseName)
          }
          val _tmpNeedAct: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNeedAct).toInt()
          _tmpNeedAct = _tmp_1 != 0
          val _tmpNeedCarNumber: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNeedCarNumber).toInt()
          _tmpNeedCarNumber = _tmp_2 != 0
          val _tmpType: Type
          // Text other than OPENED or RETURN throws here, and the exception escapes this flow
          // evaluation.
          _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSeal: Seal?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfCreatedDate) && _stmt.isNull(_columnIndexOfTagValue)) {
            _tmpSeal = null
          } else {
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
            val _tmpCreatedDate: String
            _tmpCreatedDate = _stmt.getText(_columnIndexOfCreatedDate)
            val _tmpTagValue: String
            _tmpTagValue = _stmt.getText(_columnIndexOfTagValue)
            _tmpSeal = Seal(_tmpId_1,_tmpCreatedDate,_tmpTagValue)
          }
          _tmpBag = FivePostReturnToDistributionBagEntity(_tmpId,_tmpBarcode,_tmpCreationDate,_tmpLocalizedStatus,_tmpPointType,_tmpParcelsCount,_tmpRedIndication,_tmpDueDate,_tmpStatus,_tmpCarNumber,_tmpDestinationName,_tmpWarehouseName,_tmpNeedAct,_tmpNeedCarNumber,_tmpType,_tmpPosition,_tmpSeal)
          val _tmpParcelsCollection: List<FivePostReturnToDistributionBagParcelEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue finds the key because the first pass put every id read in the same
          // transaction.
          _tmpParcelsCollection = _collectionParcels.getValue(_tmpKey_1)
          val _item: FivePostReturnToDistributionBagWrapper
          _item = FivePostReturnToDistributionBagWrapper(_tmpBag,_tmpParcelsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one bag by id, but only if its type is OPENED. It emits null when no opened bag has
   * that id.
   */
  public override fun loadBag(bagId: String): Flow<FivePostReturnToDistributionBagWrapper?> {
    // The literal 'OPENED' matches the text that __Type_enumToString writes for Type.OPENED.
    val _sql: String = "SELECT * FROM fivePostReturnToDistributionBags WHERE type = 'OPENED' AND bagId = ?"
    // Watches both tables, so a change to this bag's parcels also makes the flow emit a new
    // wrapper.
    return createFlow(__db, true, arrayOf("five_post_return_to_distribution_bag_parcel_table", "fivePostReturnToDistributionBags")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, bagId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "bagId")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
        val _columnIndexOfLocalizedStatus: Int = getColumnIndexOrThrow(_stmt, "localized_status")
        val _columnIndexOfPointType: Int = getColumnIndexOrThrow(_stmt, "point_type")
        val _columnIndexOfParcelsCount: Int = getColumnIndexOrThrow(_stmt, "parcels_count")
        val _columnIndexOfRedIndication: Int = getColumnIndexOrThrow(_stmt, "red_indication")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "due_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfDestinationName: Int = getColumnIndexOrThrow(_stmt, "destination_name")
        val _columnIndexOfWarehouseName: Int = getColumnIndexOrThrow(_stmt, "warehouse_name")
        val _columnIndexOfNeedAct: Int = getColumnIndexOrThrow(_stmt, "need_act")
        val _columnIndexOfNeedCarNumber: Int = getColumnIndexOrThrow(_stmt, "need_car_number")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "seal_id")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "seal_created_date")
        val _columnIndexOfTagValue: Int = getColumnIndexOrThrow(_stmt, "seal_tag")
        val _collectionParcels: ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>> = ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>>()
        // Even for a single id the two-pass pattern is kept, so the parcels are fetched before the
        // row is mapped.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionParcels.containsKey(_tmpKey)) {
            _collectionParcels.put(_tmpKey, mutableListOf<FivePostReturnToDistributionBagParcelEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruX5DalnetraAuraCommonDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection, _collectionParcels)
        val _result: FivePostReturnToDistributionBagWrapper?
        if (_stmt.step()) {
          val _tmpBag: FivePostReturnToDistributionBagEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpCreationDate: String
          _tmpCreationDate = _stmt.getText(_columnIndexOfCreationDate)
          val _tmpLocalizedStatus: String
          _tmpLocalizedStatus = _stmt.getText(_columnIndexOfLocalizedStatus)
          val _tmpPointType: String
          _tmpPointType = _stmt.getText(_columnIndexOfPointType)
          val _tmpParcelsCount: Int
          _tmpParcelsCount = _stmt.getLong(_columnIndexOfParcelsCount).toInt()
          val _tmpRedIndication: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRedIndication).toInt()
          _tmpRedIndication = _tmp != 0
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpCarNumber: String?
          if (_stmt.isNull(_columnIndexOfCarNumber)) {
            _tmpCarNumber = null
          } else {
            _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          }
          val _tmpDestinationName: String?
          if (_stmt.isNull(_columnIndexOfDestinationName)) {
            _tmpDestinationName = null
          } else {
            _tmpDestinationName = _stmt.getText(_columnIndexOfDestinationName)
          }
          val _tmpWarehouseName: String?
          if (_stmt.isNull(_columnIndexOfWarehouseName)) {
            _tmpWarehouseName = null
          } else {
            _tmpWarehouseName = _stmt.getText(_columnIndexOfWarehouseName)
          }
          val _tmpNeedAct: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNeedAct).toInt()
          _tmpNeedAct = _tmp_1 != 0
          val _tmpNeedCarNumber: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNeedCarNumber).toInt()
          _tmpNeedCarNumber = _tmp_2 != 0
          val _tmpType: Type
          _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSeal: Seal?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfCreatedDate) && _stmt.isNull(_columnIndexOfTagValue)) {
            _tmpSeal = null
          } else {
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
            val _tmpCreatedDate: String
            _tmpCreatedDate = _stmt.getText(_columnIndexOfCreatedDate)
            val _tmpTagValue: String
            _tmpTagValue = _stmt.getText(_columnIndexOfTagValue)
            _tmpSeal = Seal(_tmpId_1,_tmpCreatedDate,_tmpTagValue)
          }
          _tmpBag = FivePostReturnToDistributionBagEntity(_tmpId,_tmpBarcode,_tmpCreationDate,_tmpLocalizedStatus,_tmpPointType,_tmpParcelsCount,_tmpRedIndication,_tmpDueDate,_tmpStatus,_tmpCarNumber,_tmpDestinationName,_tmpWarehouseName,_tmpNeedAct,_tmpNeedCarNumber,_tmpType,_tmpPosition,_tmpSeal)
          val _tmpParcelsCollection: List<FivePostReturnToDistributionBagParcelEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // The parcel list shares the map entry filled by the relation fetch above.
          _tmpParcelsCollection = _collectionParcels.getValue(_tmpKey_1)
          _result = FivePostReturnToDistributionBagWrapper(_tmpBag,_tmpParcelsCollection)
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
   * Emits one opened bag with its parcels, or null when there is no opened bag.
   */
  public override fun loadCurrentOpenedBag(): Flow<FivePostReturnToDistributionBagWrapper?> {
    // With no ORDER BY, the first opened bag SQLite returns is the one read.
    val _sql: String = "SELECT * FROM fivePostReturnToDistributionBags WHERE type = 'OPENED'"
    return createFlow(__db, true, arrayOf("five_post_return_to_distribution_bag_parcel_table", "fivePostReturnToDistributionBags")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "bagId")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
        val _columnIndexOfLocalizedStatus: Int = getColumnIndexOrThrow(_stmt, "localized_status")
        val _columnIndexOfPointType: Int = getColumnIndexOrThrow(_stmt, "point_type")
        val _columnIndexOfParcelsCount: Int = getColumnIndexOrThrow(_stmt, "parcels_count")
        val _columnIndexOfRedIndication: Int = getColumnIndexOrThrow(_stmt, "red_indication")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "due_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCarNumber: Int = getColumnIndexOrThrow(_stmt, "car_number")
        val _columnIndexOfDestinationName: Int = getColumnIndexOrThrow(_stmt, "destination_name")
        val _columnIndexOfWarehouseName: Int = getColumnIndexOrThrow(_stmt, "warehouse_name")
        val _columnIndexOfNeedAct: Int = getColumnIndexOrThrow(_stmt, "need_act")
        val _columnIndexOfNeedCarNumber: Int = getColumnIndexOrThrow(_stmt, "need_car_number")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "seal_id")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "seal_created_date")
        val _columnIndexOfTagValue: Int = getColumnIndexOrThrow(_stmt, "seal_tag")
        val _collectionParcels: ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>> = ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>>()
        // This pass gathers the ids of every opened bag, so parcels are fetched for all of them
        // even though only one wrapper is built.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionParcels.containsKey(_tmpKey)) {
            _collectionParcels.put(_tmpKey, mutableListOf<FivePostReturnToDistributionBagParcelEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruX5DalnetraAuraCommonDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection, _collectionParcels)
        val _result: FivePostReturnToDistributionBagWrapper?
        if (_stmt.step()) {
          val _tmpBag: FivePostReturnToDistributionBagEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpCreationDate: String
          _tmpCreationDate = _stmt.getText(_columnIndexOfCreationDate)
          val _tmpLocalizedStatus: String
          _tmpLocalizedStatus = _stmt.getText(_columnIndexOfLocalizedStatus)
          val _tmpPointType: String
          _tmpPointType = _stmt.getText(_columnIndexOfPointType)
          val _tmpParcelsCount: Int
          _tmpParcelsCount = _stmt.getLong(_columnIndexOfParcelsCount).toInt()
          val _tmpRedIndication: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRedIndication).toInt()
          _tmpRedIndication = _tmp != 0
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpCarNumber: String?
          if (_stmt.isNull(_columnIndexOfCarNumber)) {
            _tmpCarNumber = null
          } else {
            _tmpCarNumber = _stmt.getText(_columnIndexOfCarNumber)
          }
          val _tmpDestinationName: String?
          if (_stmt.isNull(_columnIndexOfDestinationName)) {
            _tmpDestinationName = null
          } else {
            _tmpDestinationName = _stmt.getText(_columnIndexOfDestinationName)
          }
          val _tmpWarehouseName: String?
          if (_stmt.isNull(_columnIndexOfWarehouseName)) {
            _tmpWarehouseName = null
          } else {
            _tmpWarehouseName = _stmt.getText(_columnIndexOfWarehouseName)
          }
          val _tmpNeedAct: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNeedAct).toInt()
          _tmpNeedAct = _tmp_1 != 0
          val _tmpNeedCarNumber: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNeedCarNumber).toInt()
          _tmpNeedCarNumber = _tmp_2 != 0
          val _tmpType: Type
          _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSeal: Seal?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfCreatedDate) && _stmt.isNull(_columnIndexOfTagValue)) {
            _tmpSeal = null
          } else {
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
            val _tmpCreatedDate: String
            _tmpCreatedDate = _stmt.getText(_columnIndexOfCreatedDate)
            val _tmpTagValue: String
            _tmpTagValue = _stmt.getText(_columnIndexOfTagValue)
            _tmpSeal = Seal(_tmpId_1,_tmpCreatedDate,_tmpTagValue)
          }
          _tmpBag = FivePostReturnToDistributionBagEntity(_tmpId,_tmpBarcode,_tmpCreationDate,_tmpLocalizedStatus,_tmpPointType,_tmpParcelsCount,_tmpRedIndication,_tmpDueDate,_tmpStatus,_tmpCarNumber,_tmpDestinationName,_tmpWarehouseName,_tmpNeedAct,_tmpNeedCarNumber,_tmpType,_tmpPosition,_tmpSeal)
          val _tmpParcelsCollection: List<FivePostReturnToDistributionBagParcelEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // The key is the id of the row just read, so it is always present in the map.
          _tmpParcelsCollection = _collectionParcels.getValue(_tmpKey_1)
          _result = FivePostReturnToDistributionBagWrapper(_tmpBag,_tmpParcelsCollection)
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
   * Returns the stored position of a bag, or null when no row has that id. It runs as a read
   * without a transaction.
   */
  public override suspend fun getBagPosition(bagId: String): Int? {
    val _sql: String = "SELECT position FROM fivePostReturnToDistributionBags WHERE bagId = ?"
    // true marks this as read-only and false skips the transaction, since only one statement runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, bagId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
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
   * Deletes the bag row with this id. Nothing happens when no row matches.
   */
  public override suspend fun removeBagWithId(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM fivePostReturnToDistributionBags WHERE bagId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, id)
      // One step runs the DELETE. A DELETE statement returns no rows to step through.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every bag of the given type, matched by the enum's stored name.
   */
  public override suspend fun removeAllWithType(type: Type): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM fivePostReturnToDistributionBags WHERE type = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, __Type_enumToString(type))
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every bag stored with type OPENED. The literal matches the name written for
   * Type.OPENED.
   */
  public override suspend fun removeOpenedBags(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM fivePostReturnToDistributionBags WHERE type = 'OPENED'"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when is exhaustive over Type, so adding a constant fails to compile until it is mapped
   * here and in __Type_stringToEnum.
   */
  private fun __Type_enumToString(_value: Type): String = when (_value) {
    Type.OPENED -> "OPENED"
    Type.RETURN -> "RETURN"
  }

  private
      /**
       * Fills each list in _map with the parcels whose bag_id equals that list's key. Keys with no
       * parcels keep an empty list, and rows whose bag_id is not a key are skipped.
       */
      fun __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruX5DalnetraAuraCommonDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>>) {
    val __mapKeySet: MutableSet<String> = _map.keys
    // An empty key set means no query is run and the map is left as it is.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound variable limit.
    if (_map.size > 999) {
      // Splits the map into sub-maps of at most 999 keys and calls this method on each one. For
      // example, 2500 keys become three queries of 999, 999 and 502 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruX5DalnetraAuraCommonDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`bag_id`,`client_order_id`,`created_date`,`entry_mode`,`omni_barcode`,`position` FROM `five_post_return_to_distribution_bag_parcel_table` WHERE `bag_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one comma-separated ? per key. For example, 3 keys give ?,?,? inside the parentheses.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the same order as the key set, one per placeholder, starting at index 1.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If bag_id is missing from the result, the method returns and every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "bag_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices follow the explicit column order of the SELECT above, so they do not need a
      // lookup by name.
      val _columnIndexOfBarcode: Int = 0
      val _columnIndexOfBagId: Int = 1
      val _columnIndexOfClientOrderId: Int = 2
      val _columnIndexOfCreatedDate: Int = 3
      val _columnIndexOfEntryMode: Int = 4
      val _columnIndexOfOmniBarcode: Int = 5
      val _columnIndexOfPosition: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // null means this row's bag_id is not among the requested keys, and the row is skipped.
        val _tmpRelation: MutableList<FivePostReturnToDistributionBagParcelEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: FivePostReturnToDistributionBagParcelEntity
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpBagId: String
          _tmpBagId = _stmt.getText(_columnIndexOfBagId)
          val _tmpClientOrderId: String?
          if (_stmt.isNull(_columnIndexOfClientOrderId)) {
            _tmpClientOrderId = null
          } else {
            _tmpClientOrderId = _stmt.getText(_columnIndexOfClientOrderId)
          }
          val _tmpCreatedDate: String
          _tmpCreatedDate = _stmt.getText(_columnIndexOfCreatedDate)
          val _tmpEntryMode: String
          _tmpEntryMode = _stmt.getText(_columnIndexOfEntryMode)
          val _tmpOmniBarcode: String
          _tmpOmniBarcode = _stmt.getText(_columnIndexOfOmniBarcode)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _item_1 = FivePostReturnToDistributionBagParcelEntity(_tmpBarcode,_tmpBagId,_tmpClientOrderId,_tmpCreatedDate,_tmpEntryMode,_tmpOmniBarcode,_tmpPosition)
          // Parcels are appended in the order SQLite returns them. The query has no ORDER BY, so
          // the position column does not decide this order.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reverses __Type_enumToString. Any other text throws IllegalArgumentException, which names the
   * bad value.
   */
  private fun __Type_stringToEnum(_value: String): Type = when (_value) {
    "OPENED" -> Type.OPENED
    "RETURN" -> Type.RETURN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The DAO uses no type converters, so the list of required converters is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
