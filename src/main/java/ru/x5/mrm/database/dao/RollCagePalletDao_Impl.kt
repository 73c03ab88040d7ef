/*
 * Stores RollCagePalletEntity rows in the roll_cage_pallet table and reads them back, with an
 * extra query that attaches the pallet's roll cages from roll_cage_table. The two adapters built
 * in init turn an entity into statement parameters for inserts and updates. The read methods turn
 * rows back into entities with the same conversions in reverse: the release date as a Long, the
 * boolean as 0 or 1, and the float as a double. getByIdFlow makes two passes over one statement:
 * it first collects pallet ids, then fills their roll-cage lists through the private fetch helper,
 * and only then builds the wrapper. The adapters and the converter are set once at construction
 * and shared by every method afterwards.
 */
package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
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

import java.time.LocalDateTime

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.database.entities.RollCagePalletEntity
import ru.x5.mrm.database.entities.wrapper.PalletWithRollCagesWrapper

/**
 * Room access to roll_cage_pallet. Every read and write goes through the shared database
 * connection pool, and each statement is closed in a finally block, so a failing step never leaves
 * a prepared statement open.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class RollCagePalletDao_Impl(
  __db: RoomDatabase,
) : RollCagePalletDao {
  /**
   * Database handle that every method passes to performSuspending, performInTransactionSuspending
   * or createFlow, so all work runs on connections from its pool.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter using INSERT OR REPLACE. If a row conflicts on a unique constraint, SQLite
   * deletes the old row and inserts the new one instead of failing.
   */
  private val __insertAdapterOfRollCagePalletEntity: EntityInsertAdapter<RollCagePalletEntity>

  /**
   * Update adapter whose statement matches the target row by id and rewrites all eight columns.
   */
  private val __updateAdapterOfRollCagePalletEntity: EntityDeleteOrUpdateAdapter<RollCagePalletEntity>

  /**
   * Single converter shared by both adapters and every reader. release_date is stored as a Long
   * and rebuilt into a LocalDateTime.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()
  /**
   * The converter property is initialised before this block runs because it is declared above it.
   * The adapters created here can therefore use it safely.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfRollCagePalletEntity =
        object : EntityInsertAdapter<RollCagePalletEntity>() {
          protected override fun createQuery(): String =
              "INSERT OR REPLACE INTO `roll_cage_pallet` (`id`,`number`,`release_date`,`dc_name`,`status`,`item_quantity`,`total_scanned`,`is_completion_available`) VALUES (?,?,?,?,?,?,?,?)"

          // Parameter indexes are 1-based and follow the column list in the INSERT text, so
          // reordering columns there needs the same change here.
          protected override fun bind(statement: SQLiteStatement, entity: RollCagePalletEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.number)
            val _tmpReleaseDate: LocalDateTime? = entity.releaseDate
            // The converter's result decides the binding: null is stored as SQL NULL, and any
            // other value is stored as an integer.
            val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpReleaseDate)
            if (_tmp == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmp)
            }
            val _tmpDcName: String? = entity.dcName
            if (_tmpDcName == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpDcName)
            }
            statement.bindText(5, entity.status)
            // itemQuantity is widened from Int to Long, because SQLite binds integers only as
            // 64-bit values.
            statement.bindLong(6, entity.itemQuantity.toLong())
            val _tmpTotalScanned: Float? = entity.totalScanned
            if (_tmpTotalScanned == null) {
              statement.bindNull(7)
            } else {
              // The Float is widened to Double before binding, so the stored value is the exact
              // double form of the float. For example, 0.1f is stored as 0.10000000149011612.
              statement.bindDouble(7, _tmpTotalScanned.toDouble())
            }
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            val _tmp_1: Int = if (entity.isCompletionAvailable) 1 else 0
            statement.bindLong(8, _tmp_1.toLong())
          }
        }
    this.__updateAdapterOfRollCagePalletEntity =
        object : EntityDeleteOrUpdateAdapter<RollCagePalletEntity>() {
          // OR ABORT makes a constraint conflict fail the statement and undo its changes, instead
          // of replacing rows as the insert does. Setting id to itself leaves the key unchanged.
          protected override fun createQuery(): String =
              "UPDATE OR ABORT `roll_cage_pallet` SET `id` = ?,`number` = ?,`release_date` = ?,`dc_name` = ?,`status` = ?,`item_quantity` = ?,`total_scanned` = ?,`is_completion_available` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: RollCagePalletEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.number)
            val _tmpReleaseDate: LocalDateTime? = entity.releaseDate
            val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpReleaseDate)
            if (_tmp == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmp)
            }
            val _tmpDcName: String? = entity.dcName
            if (_tmpDcName == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpDcName)
            }
            statement.bindText(5, entity.status)
            statement.bindLong(6, entity.itemQuantity.toLong())
            val _tmpTotalScanned: Float? = entity.totalScanned
            if (_tmpTotalScanned == null) {
              statement.bindNull(7)
            } else {
              statement.bindDouble(7, _tmpTotalScanned.toDouble())
            }
            val _tmp_1: Int = if (entity.isCompletionAvailable) 1 else 0
            statement.bindLong(8, _tmp_1.toLong())
            // The ninth parameter fills the WHERE clause with the same id. An entity whose id
            // matches no row updates nothing and raises no error.
            statement.bindText(9, entity.id)
          }
        }
  }

  /**
   * The flags ask for a writable connection and run the insert inside a transaction.
   */
  public override suspend fun insert(pallet: RollCagePalletEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfRollCagePalletEntity.insert(_connection, pallet)
  }

  /**
   * The whole list is inserted inside one transaction. If any row throws, the earlier rows of the
   * same call are rolled back with it.
   */
  public override suspend fun insert(pallets: List<RollCagePalletEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfRollCagePalletEntity.insert(_connection, pallets)
  }

  /**
   * Any count of changed rows that handle returns is discarded, so the caller cannot tell whether
   * a row matched.
   */
  public override suspend fun update(pallet: RollCagePalletEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfRollCagePalletEntity.handle(_connection, pallet)
  }

  // Runs the interface's default implementation inside a transaction
  public override suspend fun update(pallets: List<RollCagePalletEntity>): Unit =
      performInTransactionSuspending(__db) {
    super.update(pallets)
  }

  // Runs the interface's default implementation inside a transaction
  public override suspend fun insertOrUpdate(entity: RollCagePalletEntity): Unit =
      performInTransactionSuspending(__db) {
    super.insertOrUpdate(entity)
  }

  /**
   * Runs read-only and outside a transaction. Only the first matching row is read, and null is
   * returned when no row has this id.
   */
  public override suspend fun findById(id: String): RollCagePalletEntity? {
    val _sql: String = "SELECT * FROM roll_cage_pallet WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are found by name because the query uses SELECT *. A missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _columnIndexOfDcName: Int = getColumnIndexOrThrow(_stmt, "dc_name")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfItemQuantity: Int = getColumnIndexOrThrow(_stmt, "item_quantity")
        val _columnIndexOfTotalScanned: Int = getColumnIndexOrThrow(_stmt, "total_scanned")
        val _columnIndexOfIsCompletionAvailable: Int = getColumnIndexOrThrow(_stmt,
            "is_completion_available")
        val _result: RollCagePalletEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpReleaseDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReleaseDate)
          }
          // For a NULL column the converter receives null, which mirrors how the adapters bind a
          // null date.
          _tmpReleaseDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpDcName: String?
          if (_stmt.isNull(_columnIndexOfDcName)) {
            _tmpDcName = null
          } else {
            _tmpDcName = _stmt.getText(_columnIndexOfDcName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpItemQuantity: Int
          // The stored Long is narrowed to Int. Values outside the Int range wrap around; for
          // example, 4294967297 becomes 1.
          _tmpItemQuantity = _stmt.getLong(_columnIndexOfItemQuantity).toInt()
          val _tmpTotalScanned: Float?
          if (_stmt.isNull(_columnIndexOfTotalScanned)) {
            _tmpTotalScanned = null
          } else {
            _tmpTotalScanned = _stmt.getDouble(_columnIndexOfTotalScanned).toFloat()
          }
          val _tmpIsCompletionAvailable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCompletionAvailable).toInt()
          // Any nonzero stored value reads as true; for example, 2 becomes true and 0 becomes
          // false.
          _tmpIsCompletionAvailable = _tmp_1 != 0
          _result =
              RollCagePalletEntity(_tmpId,_tmpNumber,_tmpReleaseDate,_tmpDcName,_tmpStatus,_tmpItemQuantity,_tmpTotalScanned,_tmpIsCompletionAvailable)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllFlow(): Flow<List<RollCagePalletEntity>> {
    val _sql: String = "SELECT * FROM roll_cage_pallet"
    // The flow re-queries and emits a new list whenever roll_cage_pallet is invalidated. An
    // empty table emits an empty list, not null.
    return createFlow(__db, false, arrayOf("roll_cage_pallet")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _columnIndexOfDcName: Int = getColumnIndexOrThrow(_stmt, "dc_name")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfItemQuantity: Int = getColumnIndexOrThrow(_stmt, "item_quantity")
        val _columnIndexOfTotalScanned: Int = getColumnIndexOrThrow(_stmt, "total_scanned")
        val _columnIndexOfIsCompletionAvailable: Int = getColumnIndexOrThrow(_stmt,
            "is_completion_available")
        // The query has no ORDER BY, so the list follows whatever order SQLite returns the rows
        // in.
        val _result: MutableList<RollCagePalletEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RollCagePalletEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpReleaseDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReleaseDate)
          }
          _tmpReleaseDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpDcName: String?
          if (_stmt.isNull(_columnIndexOfDcName)) {
            _tmpDcName = null
          } else {
            _tmpDcName = _stmt.getText(_columnIndexOfDcName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpItemQuantity: Int
          _tmpItemQuantity = _stmt.getLong(_columnIndexOfItemQuantity).toInt()
          val _tmpTotalScanned: Float?
          if (_stmt.isNull(_columnIndexOfTotalScanned)) {
            _tmpTotalScanned = null
          } else {
            _tmpTotalScanned = _stmt.getDouble(_columnIndexOfTotalScanned).toFloat()
          }
          val _tmpIsCompletionAvailable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCompletionAvailable).toInt()
          _tmpIsCompletionAvailable = _tmp_1 != 0
          _item =
              RollCagePalletEntity(_tmpId,_tmpNumber,_tmpReleaseDate,_tmpDcName,_tmpStatus,_tmpItemQuantity,_tmpTotalScanned,_tmpIsCompletionAvailable)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByIdFlow(id: String): Flow<PalletWithRollCagesWrapper?> {
    val _sql: String = "SELECT * FROM roll_cage_pallet WHERE id = ?"
    // The flow watches both tables, so a change to any roll cage also re-runs this query. The true
    // flag runs each query inside a transaction, which keeps the pallet row and its roll cages
    // consistent.
    return createFlow(__db, true, arrayOf("roll_cage_table", "roll_cage_pallet")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _columnIndexOfDcName: Int = getColumnIndexOrThrow(_stmt, "dc_name")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfItemQuantity: Int = getColumnIndexOrThrow(_stmt, "item_quantity")
        val _columnIndexOfTotalScanned: Int = getColumnIndexOrThrow(_stmt, "total_scanned")
        val _columnIndexOfIsCompletionAvailable: Int = getColumnIndexOrThrow(_stmt,
            "is_completion_available")
        // Maps each pallet id to the list its roll cages will be added to. It is filled with empty
        // lists before the related query runs.
        val _collectionRollCages: ArrayMap<String, MutableList<RollCageEntity>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // A repeated id keeps its single entry instead of replacing the list.
          if (!_collectionRollCages.containsKey(_tmpKey)) {
            _collectionRollCages.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the same result can be stepped again from the first row after
        // the related fetch.
        _stmt.reset()
        // Fills the lists in place, so they are complete before the pallet row is turned into an
        // entity below.
        __fetchRelationshiprollCageTableAsruX5MrmDatabaseEntitiesRollCageEntity(_connection,
            _collectionRollCages)
        val _result: PalletWithRollCagesWrapper?
        if (_stmt.step()) {
          val _tmpEntity: RollCagePalletEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpReleaseDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfReleaseDate)
          }
          _tmpReleaseDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpDcName: String?
          if (_stmt.isNull(_columnIndexOfDcName)) {
            _tmpDcName = null
          } else {
            _tmpDcName = _stmt.getText(_columnIndexOfDcName)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpItemQuantity: Int
          _tmpItemQuantity = _stmt.getLong(_columnIndexOfItemQuantity).toInt()
          val _tmpTotalScanned: Float?
          if (_stmt.isNull(_columnIndexOfTotalScanned)) {
            _tmpTotalScanned = null
          } else {
            _tmpTotalScanned = _stmt.getDouble(_columnIndexOfTotalScanned).toFloat()
          }
          val _tmpIsCompletionAvailable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCompletionAvailable).toInt()
          _tmpIsCompletionAvailable = _tmp_1 != 0
          _tmpEntity =
              RollCagePalletEntity(_tmpId,_tmpNumber,_tmpReleaseDate,_tmpDcName,_tmpStatus,_tmpItemQuantity,_tmpTotalScanned,_tmpIsCompletionAvailable)
          val _tmpRollCagesCollection: MutableList<RollCageEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here, because the first pass added every id that this same
          // statement returns.
          _tmpRollCagesCollection = _collectionRollCages.getValue(_tmpKey_1)
          // A pallet with no roll cages still gets an empty list, never null.
          _result = PalletWithRollCagesWrapper(_tmpEntity,_tmpRollCagesCollection)
        } else {
          // With no pallet row, the flow emits null rather than a wrapper.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in roll_cage_pallet. On an empty table nothing changes and no error is
   * raised.
   */
  public override suspend fun nukeAll(): Unit {
    val _sql: String = "DELETE FROM roll_cage_pallet"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so one step is enough to execute it.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An id that matches no row deletes nothing and does not fail.
   */
  public override suspend fun nukeById(id: String): Unit {
    val _sql: String = "DELETE FROM roll_cage_pallet WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds each roll_cage_table row whose pallet_id is a key of _map to that key's list. The caller
   * reads the result from the same map, so nothing is returned.
   */
  private fun __fetchRelationshiprollCageTableAsruX5MrmDatabaseEntitiesRollCageEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<RollCageEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to look up, so no statement is prepared.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      // Splits the map into smaller maps and calls this method again for each one. Each chunk then
      // passes the size check and takes the query path below. For example, 1000 keys are chunked,
      // while 999 keys are queried directly.
      recursiveFetchArrayMap(_map, true) { `_tmpMap` ->
        __fetchRelationshiprollCageTableAsruX5MrmDatabaseEntitiesRollCageEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`pallet_id`,`number`,`category`,`sub_categories`,`status`,`action` FROM `roll_cage_table` WHERE `pallet_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Writes one placeholder per key, separated by commas; for example, 3 keys give ?,?,?.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order. IN does not depend on order, so any order
    // gives the same rows.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the column is absent. In that case the lists stay empty,
      // and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "pallet_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the explicit column list in the SELECT. They are not looked
      // up by name, so that list and these indexes must change together.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPalletId: Int = 1
      val _columnIndexOfNumber: Int = 2
      val _columnIndexOfCategory: Int = 3
      val _columnIndexOfSubCategories: Int = 4
      val _columnIndexOfStatus: Int = 5
      val _columnIndexOfAction: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose pallet_id is not a key in the map is skipped.
        val _tmpRelation: MutableList<RollCageEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: RollCageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: String
          _tmpPalletId = _stmt.getText(_columnIndexOfPalletId)
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpSubCategories: String?
          if (_stmt.isNull(_columnIndexOfSubCategories)) {
            _tmpSubCategories = null
          } else {
            _tmpSubCategories = _stmt.getText(_columnIndexOfSubCategories)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAction: String?
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpAction = null
          } else {
            _tmpAction = _stmt.getText(_columnIndexOfAction)
          }
          _item_1 =
              RollCageEntity(_tmpId,_tmpPalletId,_tmpNumber,_tmpCategory,_tmpSubCategories,_tmpStatus,_tmpAction)
          // Roll cages are appended in the order the query returns them, after any entries the
          // list already holds.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The converter is created inside this class, so no converters need to be supplied from
     * outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
