/*
 * Stores and reads return-to-distribution bags and their parcels in two SQLite tables through
 * Room. Writes go through two insert adapters, each turning an entity into one INSERT OR REPLACE
 * row. Reads select bag rows, collect their ids, load every parcel for those ids with one IN
 * query, and pair each bag with its parcel list in a wrapper. The three load methods return Flows
 * that watch both tables, so a write to either table re-runs the query and emits a fresh result.
 * The replace methods run the interface's own default bodies inside one transaction, and the type
 * enum is stored as its name text through two private mapping functions.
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
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity.Seal
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagParcelEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper

/**
 * Implements the DAO over one RoomDatabase and keeps no rows in memory, so each call or flow
 * emission reads the tables afresh. All three load methods share the private type mappers and the
 * relation loader.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class FivePostReturnToDistributionBagsDao_Impl(
  __db: RoomDatabase,
) : FivePostReturnToDistributionBagsDao {
  /**
   * Database that every call runs against; it supplies the connections and the table invalidation
   * that drives the Flows.
   */
  private val db: RoomDatabase

  /**
   * Turns a bag entity into a row of the bags table; insertBag and insertBags both use it.
   */
  private val __insertAdapterOfFivePostReturnToDistributionBagEntity:
      EntityInsertAdapter<FivePostReturnToDistributionBagEntity>

  /**
   * Turns a parcel entity into a row of the parcel table; only insertParcels uses it.
   */
  private val __insertAdapterOfFivePostReturnToDistributionBagParcelEntity:
      EntityInsertAdapter<FivePostReturnToDistributionBagParcelEntity>
  /**
   * Both adapters are built once per DAO instance and reused by every insert call.
   */
  init {
    this.db = __db
    this.__insertAdapterOfFivePostReturnToDistributionBagEntity = object :
        EntityInsertAdapter<FivePostReturnToDistributionBagEntity>() {
      // OR REPLACE means a row that clashes with a stored row on a unique or primary key replaces
      // that row. Inserting a bag that is already stored therefore overwrites every column, and a
      // null value in the new entity leaves that column NULL.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_return_to_distribution_bags` (`id`,`barcode`,`creation_date`,`localized_status`,`point_type`,`parcels_count`,`red_indication`,`due_date`,`status`,`car_number`,`destination_name`,`warehouse_name`,`need_act`,`need_car_number`,`type`,`position`,`seal_id`,`seal_created_date`,`seal_tag`,`name`,`is_open`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list one to one. Adding a column means changing the
      // list, the VALUES count and this numbering together. Booleans go in as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: FivePostReturnToDistributionBagEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.barcode)
        statement.bindText(3, entity.creationDate)
        statement.bindText(4, entity.localizedStatus)
        statement.bindText(5, entity.pointType)
        statement.bindLong(6, entity.parcelsCount.toLong())
        val _tmp: Int = if (entity.redIndication) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // Nullable text binds NULL rather than an empty string, so a missing value reads back as
        // null in the loaders.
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
        // The type is stored as its name text; for example Type.RETURN becomes "RETURN". loadBags
        // and removeAllWithType match on this same text.
        statement.bindText(15,
            __FivePostReturnToDistributionBagEntity_Type_enumToString(entity.type))
        statement.bindLong(16, entity.position.toLong())
        // A seal fills three columns at once, and no seal writes NULL into all three. That
        // all-NULL case is the one the loaders turn back into a null seal.
        val _tmpSeal: Seal? = entity.seal
        if (_tmpSeal != null) {
          statement.bindText(17, _tmpSeal.id)
          statement.bindText(18, _tmpSeal.createdDate)
          statement.bindText(19, _tmpSeal.tagValue)
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpName)
        }
        // An open bag is stored as 1, which is the value loadCurrentOpenedBag and removeOpenedBags
        // select on.
        val _tmp_3: Int = if (entity.isOpen) 1 else 0
        statement.bindLong(21, _tmp_3.toLong())
      }
    }
    this.__insertAdapterOfFivePostReturnToDistributionBagParcelEntity = object :
        EntityInsertAdapter<FivePostReturnToDistributionBagParcelEntity>() {
      // The same replace-on-clash rule as the bag table, applied to each parcel row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_return_to_distribution_bag_parcel_table` (`id`,`bag_id`,`client_order_id`,`created_date`,`entry_mode`,`omni_barcode`,`position`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostReturnToDistributionBagParcelEntity) {
        // The parcel's barcode goes into the id column. The relation loader reads id back into the
        // same first constructor argument, so a stored parcel round-trips unchanged.
        statement.bindText(1, entity.barcode)
        statement.bindText(2, entity.bagId)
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
   * The call is not read-only and runs in a transaction, so a list is written all-or-nothing: if
   * one row fails, the earlier rows of the same call roll back. An empty list writes nothing.
   */
  public override suspend fun insertBags(bag: List<FivePostReturnToDistributionBagEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfFivePostReturnToDistributionBagEntity.insert(_connection, bag)
  }

  /**
   * Single-row form of insertBags, with the same replace-on-clash rule and the same write
   * transaction.
   */
  public override suspend fun insertBag(bag: FivePostReturnToDistributionBagEntity): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfFivePostReturnToDistributionBagEntity.insert(_connection, bag)
  }

  /**
   * This method does no check on bag_id itself. The loaders attach a parcel to a bag only by
   * matching its bag_id to the bag's id, so a parcel whose bag_id matches no bag is stored but
   * never loaded.
   */
  public override suspend fun insertParcels(details: List<FivePostReturnToDistributionBagParcelEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfFivePostReturnToDistributionBagParcelEntity.insert(_connection, details)
  }

  /**
   * Runs the interface's default replace inside one transaction, so all reads and writes it makes
   * commit together or roll back together.
   */
  public override suspend fun replace(item: FivePostReturnToDistributionBagWrapper): Unit = performInTransactionSuspending(db) {
    super@FivePostReturnToDistributionBagsDao_Impl.replace(item)
  }

  /**
   * The same transactional wrapping as replace, applied to the list-and-type form of the default
   * body.
   */
  public override suspend fun replaceAll(
    items: List<FivePostReturnToDistributionBagWrapper>,
    type: FivePostReturnToDistributionBagEntity.Type,
  ): Unit = performInTransactionSuspending(db) {
    super@FivePostReturnToDistributionBagsDao_Impl.replaceAll(items, type)
  }

  /**
   * The same transactional wrapping, applied to the default replaceOpenedBags body.
   */
  public override suspend fun replaceOpenedBags(items: List<FivePostReturnToDistributionBagWrapper>): Unit = performInTransactionSuspending(db) {
    super@FivePostReturnToDistributionBagsDao_Impl.replaceOpenedBags(items)
  }

  /**
   * Emits all bags of one type with their parcels, and re-queries whenever either table changes.
   */
  public override fun loadBags(type: FivePostReturnToDistributionBagEntity.Type): Flow<List<FivePostReturnToDistributionBagWrapper>> {
    // Rows come back ordered by name. Bags with the same name have no defined relative order.
    val _sql: String = "select * from five_post_return_to_distribution_bags where type = ? order by name asc"
    // The true flag runs the bag query and the parcel query in one transaction, so the parcel
    // lists match the bag rows of the same emission. The array names the tables whose changes
    // trigger a re-run.
    return createFlow(db, true, arrayOf("five_post_return_to_distribution_bag_parcel_table",
        "five_post_return_to_distribution_bags")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the statement whether the read returns or throws; a new statement is
      // prepared for each emission.
      try {
        var _argIndex: Int = 1
        // The enum is bound as its stored text, so Type.PREPARE is bound as "PREPARE". SQLite
        // sorts NULL before any text in ascending order, so bags with no name come first.
        _stmt.bindText(_argIndex, __FivePostReturnToDistributionBagEntity_Type_enumToString(type))
        // Looking up columns by name throws if the table lacks one, rather than reading the wrong
        // column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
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
        val _columnIndexOfSealId: Int = getColumnIndexOrThrow(_stmt, "seal_id")
        val _columnIndexOfSealCreatedDate: Int = getColumnIndexOrThrow(_stmt, "seal_created_date")
        val _columnIndexOfSealTag: Int = getColumnIndexOrThrow(_stmt, "seal_tag")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "is_open")
        // Keys are bag ids. Each value starts as an empty list and is filled by the relation
        // loader, and one map serves every bag in the result.
        val _collectionParcels: ArrayMap<String,
            MutableList<FivePostReturnToDistributionBagParcelEntity>> = ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>>()
        // The first pass over the bag rows only gathers ids. A repeated id keeps its single entry,
        // so each bag's parcels are fetched once.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfId)
          if (_key !in _collectionParcels) {
            _collectionParcels.put(_key, mutableListOf<FivePostReturnToDistributionBagParcelEntity>())
          }
        }
        // Rewinds to the first row while keeping the bound type, so the second pass sees the same
        // rows in the same order.
        _stmt.reset()
        // This call must come between the two passes: the map has to hold every id before the
        // single IN query, and the lists must be full before wrappers are built from them. For
        // example, bags A, B and C give the map {A: [], B: [], C: []} and one query with three
        // placeholders.
        __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruXMrmDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection, _collectionParcels)
        val _result: MutableList<FivePostReturnToDistributionBagWrapper> = mutableListOf<FivePostReturnToDistributionBagWrapper>()
        // The second pass builds one wrapper per bag row, in the query's name order.
        while (_stmt.step()) {
          val _item: FivePostReturnToDistributionBagWrapper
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
          // Read as a long and narrowed to Int; the adapter wrote these values from an Int, so
          // they fit.
          _tmpParcelsCount = _stmt.getLong(_columnIndexOfParcelsCount).toInt()
          val _tmpRedIndication: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRedIndication).toInt()
          // Any non-zero value reads as true, so the 1 written by the adapter becomes true and 0
          // becomes false.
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
          val _tmpType: FivePostReturnToDistributionBagEntity.Type
          // Unknown text in the type column throws here. The exception leaves the flow block, so
          // no partial list is emitted.
          _tmpType = __FivePostReturnToDistributionBagEntity_Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSeal: Seal?
          if (_stmt.isNull(_columnIndexOfSealId) && _stmt.isNull(_columnIndexOfSealCreatedDate) && _stmt.isNull(_columnIndexOfSealTag)) {
            _tmpSeal = null
          } else {
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfSealId)
            val _tmpCreatedDate: String
            _tmpCreatedDate = _stmt.getText(_columnIndexOfSealCreatedDate)
            val _tmpTagValue: String
            _tmpTagValue = _stmt.getText(_columnIndexOfSealTag)
            _tmpSeal = Seal(_tmpId_1, _tmpCreatedDate, _tmpTagValue)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIsOpen: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsOpen).toInt()
          _tmpIsOpen = _tmp_3 != 0
          _tmpBag = FivePostReturnToDistributionBagEntity(_tmpId, _tmpBarcode, _tmpCreationDate,
              _tmpLocalizedStatus, _tmpPointType, _tmpParcelsCount, _tmpRedIndication, _tmpDueDate,
              _tmpStatus, _tmpCarNumber, _tmpDestinationName, _tmpWarehouseName, _tmpNeedAct,
              _tmpNeedCarNumber, _tmpType, _tmpPosition, _tmpSeal, _tmpName, _tmpIsOpen)
          val _tmpParcelsCollection: MutableList<FivePostReturnToDistributionBagParcelEntity>
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // getValue throws on a missing key, but the first pass over this same statement put
          // every id here into the map. The lookup therefore always finds a list, which is empty
          // if the bag has no parcels.
          _tmpParcelsCollection =
              _collectionParcels.getValue(_tmpKey)
          // The wrapper takes the map's own list. Parcels appear in the order the relation query
          // returned them, and that query has no ORDER BY.
          _item = FivePostReturnToDistributionBagWrapper(_tmpBag, _tmpParcelsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the bag with the given id and its parcels, or null when no row matches. It re-emits on
   * any change to either table, including deletion of the bag, which then yields null.
   */
  public override fun loadBag(bagId: String): Flow<FivePostReturnToDistributionBagWrapper?> {
    val _sql: String = "select * from five_post_return_to_distribution_bags where id = ?"
    return createFlow(db, true, arrayOf("five_post_return_to_distribution_bag_parcel_table",
        "five_post_return_to_distribution_bags")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bagId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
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
        val _columnIndexOfSealId: Int = getColumnIndexOrThrow(_stmt, "seal_id")
        val _columnIndexOfSealCreatedDate: Int = getColumnIndexOrThrow(_stmt, "seal_created_date")
        val _columnIndexOfSealTag: Int = getColumnIndexOrThrow(_stmt, "seal_tag")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "is_open")
        val _collectionParcels: ArrayMap<String,
            MutableList<FivePostReturnToDistributionBagParcelEntity>> = ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>>()
        // The same two-pass shape as loadBags. An absent bag leaves the map empty, so the relation
        // loader returns without querying.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfId)
          if (_key !in _collectionParcels) {
            _collectionParcels.put(_key, mutableListOf<FivePostReturnToDistributionBagParcelEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruXMrmDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection, _collectionParcels)
        // The id is the key, so at most one row comes back. If the id is missing, step returns
        // false and the flow emits null.
        val _result: FivePostReturnToDistributionBagWrapper?
        if (_stmt.step()) {
          val _bag: FivePostReturnToDistributionBagEntity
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
          val _tmpType: FivePostReturnToDistributionBagEntity.Type
          _tmpType = __FivePostReturnToDistributionBagEntity_Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSeal: Seal?
          if (_stmt.isNull(_columnIndexOfSealId) && _stmt.isNull(_columnIndexOfSealCreatedDate) && _stmt.isNull(_columnIndexOfSealTag)) {
            _tmpSeal = null
          } else {
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfSealId)
            val _tmpCreatedDate: String
            _tmpCreatedDate = _stmt.getText(_columnIndexOfSealCreatedDate)
            val _tmpTagValue: String
            _tmpTagValue = _stmt.getText(_columnIndexOfSealTag)
            _tmpSeal = Seal(_tmpId_1, _tmpCreatedDate, _tmpTagValue)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIsOpen: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsOpen).toInt()
          _tmpIsOpen = _tmp_3 != 0
          _bag = FivePostReturnToDistributionBagEntity(_tmpId, _tmpBarcode, _tmpCreationDate,
              _tmpLocalizedStatus, _tmpPointType, _tmpParcelsCount, _tmpRedIndication, _tmpDueDate,
              _tmpStatus, _tmpCarNumber, _tmpDestinationName, _tmpWarehouseName, _tmpNeedAct,
              _tmpNeedCarNumber, _tmpType, _tmpPosition, _tmpSeal, _tmpName, _tmpIsOpen)
          val _parcelsCollection: MutableList<FivePostReturnToDistributionBagParcelEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // This lookup cannot miss, because the first pass stored this same id.
          _parcelsCollection = _collectionParcels.getValue(_tmpKey_1)
          _result = FivePostReturnToDistributionBagWrapper(_bag, _parcelsCollection)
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
   * Emits a bag whose is_open column is 1, with its parcels, or null when no bag is open.
   */
  public override fun loadCurrentOpenedBag(): Flow<FivePostReturnToDistributionBagWrapper?> {
    // With several open bags, no ORDER BY makes the chosen row unspecified.
    val _sql: String = "select * from five_post_return_to_distribution_bags where is_open = 1"
    return createFlow(db, true, arrayOf("five_post_return_to_distribution_bag_parcel_table",
        "five_post_return_to_distribution_bags")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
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
        val _columnIndexOfSealId: Int = getColumnIndexOrThrow(_stmt, "seal_id")
        val _columnIndexOfSealCreatedDate: Int = getColumnIndexOrThrow(_stmt, "seal_created_date")
        val _columnIndexOfSealTag: Int = getColumnIndexOrThrow(_stmt, "seal_tag")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "is_open")
        val _collectionParcels: ArrayMap<String,
            MutableList<FivePostReturnToDistributionBagParcelEntity>> = ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>>()
        // Every open bag's id enters the map, so with several open bags the parcels of all of them
        // are fetched, although only one wrapper is returned.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfId)
          if (_key !in _collectionParcels) {
            _collectionParcels.put(_key, mutableListOf<FivePostReturnToDistributionBagParcelEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruXMrmDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection, _collectionParcels)
        val _result: FivePostReturnToDistributionBagWrapper?
        if (_stmt.step()) {
          val _bag: FivePostReturnToDistributionBagEntity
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
          val _tmpType: FivePostReturnToDistributionBagEntity.Type
          _tmpType = __FivePostReturnToDistributionBagEntity_Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSeal: Seal?
          if (_stmt.isNull(_columnIndexOfSealId) && _stmt.isNull(_columnIndexOfSealCreatedDate) && _stmt.isNull(_columnIndexOfSealTag)) {
            _tmpSeal = null
          } else {
            val _tmpId_1: String
            _tmpId_1 = _stmt.getText(_columnIndexOfSealId)
            val _tmpCreatedDate: String
            _tmpCreatedDate = _stmt.getText(_columnIndexOfSealCreatedDate)
            val _tmpTagValue: String
            _tmpTagValue = _stmt.getText(_columnIndexOfSealTag)
            _tmpSeal = Seal(_tmpId_1, _tmpCreatedDate, _tmpTagValue)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIsOpen: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsOpen).toInt()
          _tmpIsOpen = _tmp_3 != 0
          _bag = FivePostReturnToDistributionBagEntity(_tmpId, _tmpBarcode, _tmpCreationDate,
              _tmpLocalizedStatus, _tmpPointType, _tmpParcelsCount, _tmpRedIndication, _tmpDueDate,
              _tmpStatus, _tmpCarNumber, _tmpDestinationName, _tmpWarehouseName, _tmpNeedAct,
              _tmpNeedCarNumber, _tmpType, _tmpPosition, _tmpSeal, _tmpName, _tmpIsOpen)
          val _parcelsCollection: MutableList<FivePostReturnToDistributionBagParcelEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _parcelsCollection = _collectionParcels.getValue(_tmpKey_1)
          _result = FivePostReturnToDistributionBagWrapper(_bag, _parcelsCollection)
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
   * Blocks the calling thread, unlike the suspend writes; the query is read-only and runs outside
   * any transaction. The result is null both when no bag has the id and when its position is NULL.
   * The insert adapter always binds a number to position, so for rows it wrote, null means the bag
   * is missing.
   */
  public override fun getBagPosition(bagId: String): Int? {
    val _sql: String = "SELECT position FROM five_post_return_to_distribution_bags WHERE id = ? LIMIT 1"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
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
   * Deletes the bag row with this id, in a write transaction like the inserts. An id that matches
   * nothing deletes nothing and raises no error.
   */
  public override suspend fun removeBagWithId(id: String): Unit {
    val _sql: String = "delete from five_post_return_to_distribution_bags where id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // One step runs the DELETE; it returns no rows, so the result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every bag of one type, matching on the same name text that the insert adapter stores.
   */
  public override suspend fun removeAllWithType(type: FivePostReturnToDistributionBagEntity.Type): Unit {
    val _sql: String = "delete from five_post_return_to_distribution_bags where type = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __FivePostReturnToDistributionBagEntity_Type_enumToString(type))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every bag whose is_open is 1, that is, each bag inserted with isOpen true.
   */
  public override suspend fun removeOpenedBags(): Unit {
    val _sql: String = "delete from five_post_return_to_distribution_bags where is_open = 1"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This when has no else, so it compiles only because Type has exactly PREPARE and RETURN. A new
   * constant will not compile until it gets a text here, while stringToEnum below has an else and
   * must be updated by hand.
   */
  private fun __FivePostReturnToDistributionBagEntity_Type_enumToString(_value: FivePostReturnToDistributionBagEntity.Type): String = when (_value) {
    FivePostReturnToDistributionBagEntity.Type.PREPARE -> "PREPARE"
    FivePostReturnToDistributionBagEntity.Type.RETURN -> "RETURN"
  }

  /**
   * Fills each list in the map with the parcels whose bag_id equals its key. Keys with no parcels
   * keep an empty list, and nothing is returned.
   */
  private fun __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruXMrmDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FivePostReturnToDistributionBagParcelEntity>>) {
    // There are no ids to look up, which happens when a load finds no bags, so no query runs.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_map.size > 999) {
      // Each callback gets a smaller map and re-enters this function. The size check above splits
      // again whenever a part still exceeds 999, so a query reaches the SQL below only with at
      // most 999 ids.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipfivePostReturnToDistributionBagParcelTableAsruXMrmDatabaseEntitiesFivePostReturnToDistributionBagParcelEntity(_connection, _tmpMap)
      }
      return
    }
    // The SQL is built per call because the number of placeholders equals the number of keys.
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here fixes the indices 0 to 6 used below.
    _stringBuilder.append("SELECT `id`,`bag_id`,`client_order_id`,`created_date`,`entry_mode`,`omni_barcode`,`position` FROM `five_post_return_to_distribution_bag_parcel_table` WHERE `bag_id` IN (")
    val _inputSize: Int = _map.size
    // Adds one ? per key, separated by commas; for example, three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds keys in the map's iteration order starting at 1, so the bound count matches the
    // placeholder count exactly.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "bag_id")
      // getColumnIndex returns -1 instead of throwing when bag_id is absent. In that case nothing
      // is added, and the finally still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These indices follow the SELECT list, so reordering that list means renumbering them.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBagId: Int = 1
      val _columnIndexOfClientOrderId: Int = 2
      val _columnIndexOfCreatedDate: Int = 3
      val _columnIndexOfEntryMode: Int = 4
      val _columnIndexOfOmniBarcode: Int = 5
      val _columnIndexOfPosition: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FivePostReturnToDistributionBagParcelEntity>? =
            _map[_tmpKey]
        // Rows whose bag_id has no list in the map are skipped rather than added.
        if (_tmpRelation != null) {
          val _item_1: FivePostReturnToDistributionBagParcelEntity
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfId)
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
          _item_1 = FivePostReturnToDistributionBagParcelEntity(_tmpBarcode, _tmpBagId,
              _tmpClientOrderId, _tmpCreatedDate, _tmpEntryMode, _tmpOmniBarcode, _tmpPosition)
          // Appends in row order. The query has no ORDER BY, so a caller that needs parcel order
          // must sort by position.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The reverse of enumToString: the stored text must match a constant name exactly, case
   * included. Any other value, such as "return", throws IllegalArgumentException.
   */
  private fun __FivePostReturnToDistributionBagEntity_Type_stringToEnum(_value: String): FivePostReturnToDistributionBagEntity.Type = when (_value) {
    "PREPARE" -> FivePostReturnToDistributionBagEntity.Type.PREPARE
    "RETURN" -> FivePostReturnToDistributionBagEntity.Type.RETURN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The DAO needs no type converters, because the enum is mapped by the private functions above
   * and the Seal is stored as its three columns.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
