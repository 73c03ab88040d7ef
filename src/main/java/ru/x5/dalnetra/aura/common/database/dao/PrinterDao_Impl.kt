/*
 * Maps printer rows and their layout rows between SQLite and entity objects for the PrinterDao
 * interface, using one Room database handle for every query. Writes go through two insert adapters
 * built once in the constructor and run inside suspending write transactions; the delete methods
 * also run in write transactions, and each empties one table. Reads return Flows that re-run their
 * query whenever the tables they watch change. The printers-with-layouts read makes two passes
 * over the printer rows: it gathers printer ids, fills a shared id-to-list map with matching
 * layouts through a batched IN query, then builds each wrapper from that map.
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

import ru.x5.dalnetra.aura.common.database.entities.LayoutEntity
import ru.x5.dalnetra.aura.common.database.entities.PrinterEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PrinterWithLayoutsWrapper

class PrinterDao_Impl(
  __db: RoomDatabase,
) : PrinterDao {
  /**
   * Database handle shared by every query, transaction and Flow in this class.
   */
  private val __db: RoomDatabase

  /**
   * Reused for each printer insert; its SQL and binding are set once in the constructor.
   */
  private val __insertAdapterOfPrinterEntity: EntityInsertAdapter<PrinterEntity>

  /**
   * Reused for each layout insert.
   */
  private val __insertAdapterOfLayoutEntity: EntityInsertAdapter<LayoutEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPrinterEntity = object : EntityInsertAdapter<PrinterEntity>() {
      // INSERT OR REPLACE means a printer whose key already exists is overwritten rather than
      // causing a constraint failure, so re-inserting a list updates existing rows.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `printer` (`id`,`name`,`is_default`,`type`,`is_thermo`,`is_aggregated`,`is_markdown`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PrinterEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        // Booleans are stored as 0 or 1 integers; the readers below treat any nonzero value as
        // true, so a stored 2 would also read back as true.
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.type)
        val _tmp_1: Int = if (entity.isThermo) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isAggregated) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isMarkdown) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
      }
    }
    this.__insertAdapterOfLayoutEntity = object : EntityInsertAdapter<LayoutEntity>() {
      // nullif(?, 0) sends an id of 0 as NULL instead of the literal 0, so new layouts that still
      // carry the default id do not all collide on key 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `layout` (`id`,`printer_id`,`name`,`layout`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LayoutEntity) {
        statement.bindLong(1, entity.id)
        val _tmpPrinterId: String? = entity.printerId
        // A layout may have no printer; a null printer_id is bound as SQL NULL, and the relation
        // fetch below never attaches such rows to a printer.
        if (_tmpPrinterId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpPrinterId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.layout)
      }
    }
  }

  /**
   * Runs as a write (not read-only) operation inside a transaction, so an exception partway
   * through the list rolls back the rows already inserted in this call.
   */
  override suspend fun insert(printers: List<PrinterEntity>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfPrinterEntity.insert(_connection, printers)
  }

  override suspend fun insertLayouts(layouts: List<LayoutEntity>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfLayoutEntity.insert(_connection, layouts)
  }

  /**
   * Runs the interface's default body inside one transaction, so every step it takes commits
   * together or not at all.
   */
  override suspend fun updateWithLayouts(wrappers: List<PrinterWithLayoutsWrapper>): Unit = performInTransactionSuspending(__db) {
    super@PrinterDao_Impl.updateWithLayouts(wrappers)
  }

  override fun getFlow(): Flow<List<PrinterEntity>> {
    val _sql: String = "SELECT * FROM printer"
    // The Flow watches only the printer table and emits a fresh list after each change to it; an
    // empty table emits an empty list.
    return createFlow(__db, false, arrayOf<String>("printer")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * gives no fixed column order, so each index is looked up by name, and a missing
        // column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsThermo: Int = getColumnIndexOrThrow(_stmt, "is_thermo")
        val _columnIndexOfIsAggregated: Int = getColumnIndexOrThrow(_stmt, "is_aggregated")
        val _columnIndexOfIsMarkdown: Int = getColumnIndexOrThrow(_stmt, "is_markdown")
        val _result: MutableList<PrinterEntity> = mutableListOf()
        // Each step advances one row; the loop ends when step returns false, and the statement is
        // closed in finally even if a read throws.
        while (_stmt.step()) {
          val _item: PrinterEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsThermo: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsThermo).toInt()
          _tmpIsThermo = _tmp_1 != 0
          val _tmpIsAggregated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAggregated).toInt()
          _tmpIsAggregated = _tmp_2 != 0
          val _tmpIsMarkdown: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsMarkdown).toInt()
          _tmpIsMarkdown = _tmp_3 != 0
          _item = PrinterEntity(_tmpId, _tmpName, _tmpIsDefault, _tmpType, _tmpIsThermo, _tmpIsAggregated, _tmpIsMarkdown)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getWithLayoutsFlow(): Flow<List<PrinterWithLayoutsWrapper>> {
    val _sql: String = "SELECT * FROM printer"
    // Watches both tables because layouts come from a second query, and runs in a transaction so
    // both passes and the layout query see the same snapshot.
    return createFlow(__db, true, arrayOf<String>("layout", "printer")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsThermo: Int = getColumnIndexOrThrow(_stmt, "is_thermo")
        val _columnIndexOfIsAggregated: Int = getColumnIndexOrThrow(_stmt, "is_aggregated")
        val _columnIndexOfIsMarkdown: Int = getColumnIndexOrThrow(_stmt, "is_markdown")
        val _collectionLayoutEntities: ArrayMap<String, MutableList<LayoutEntity>> = ArrayMap<String, MutableList<LayoutEntity>>()
        // First pass only collects printer ids, each mapped to an empty list that the relation
        // fetch fills.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionLayoutEntities.containsKey(_tmpKey)) {
            _collectionLayoutEntities.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the second pass can read the same printer rows again without
        // re-preparing the query.
        _stmt.reset()
        __fetchRelationshiplayoutAsruX5DalnetraAuraCommonDatabaseEntitiesLayoutEntity(_connection, _collectionLayoutEntities)
        val _result: MutableList<PrinterWithLayoutsWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item: PrinterWithLayoutsWrapper
          val _tmpEntity: PrinterEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsDefault: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsThermo: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsThermo).toInt()
          _tmpIsThermo = _tmp_1 != 0
          val _tmpIsAggregated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAggregated).toInt()
          _tmpIsAggregated = _tmp_2 != 0
          val _tmpIsMarkdown: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsMarkdown).toInt()
          _tmpIsMarkdown = _tmp_3 != 0
          _tmpEntity = PrinterEntity(_tmpId, _tmpName, _tmpIsDefault, _tmpType, _tmpIsThermo, _tmpIsAggregated, _tmpIsMarkdown)
          val _tmpLayoutEntitiesCollection: MutableList<LayoutEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue finds every id here because the first pass added one entry per row of the
          // same result; a printer with no layouts gets its empty list.
          _tmpLayoutEntitiesCollection = _collectionLayoutEntities.getValue(_tmpKey_1)
          _item = PrinterWithLayoutsWrapper(_tmpEntity, _tmpLayoutEntitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * DELETE with no WHERE removes every printer row; one step is enough because the statement
   * returns no rows.
   */
  override suspend fun nukeAll(): Unit {
    val _sql: String = "DELETE FROM printer"
    val _result: Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Clears the layout table the same way, separately from the printer table.
   */
  override suspend fun nukeAllLayouts(): Unit {
    val _sql: String = "DELETE FROM layout"
    val _result: Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Fills each list in _map with the layouts whose printer_id equals that list's key; the lists
   * are the same objects the caller reads later, so results travel back through them, not through
   * a return value.
   */
  private fun __fetchRelationshiplayoutAsruX5DalnetraAuraCommonDatabaseEntitiesLayoutEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<LayoutEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no printers there is nothing to match, and an IN () query is skipped entirely.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under the bound-parameter limit
    if (_map.size > 999) {
      // Passing true lets each chunk map share the original value lists, so layouts added while
      // handling a chunk land in _map itself.
      recursiveFetchArrayMap(_map, true) { _tmpMap: ArrayMap<String, MutableList<LayoutEntity>> ->
        __fetchRelationshiplayoutAsruX5DalnetraAuraCommonDatabaseEntitiesLayoutEntity(_connection, _tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`printer_id`,`name`,`layout` FROM `layout` WHERE `printer_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one placeholder per key, comma-separated; for three printer ids the query ends with IN
    // (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // SQLite bind positions start at 1, and keys are bound in key-set order to match the
    // placeholders.
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "printer_id")
      // If the result has no printer_id column, no row can be matched to a printer, so the map is
      // left as it is.
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions are fixed because the SELECT lists id, printer_id, name and layout explicitly in
      // that order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPrinterId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfLayout: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String?
        _tmpKey = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
        // Rows with a NULL printer_id, or one not present in this map, are skipped rather than
        // attached.
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<LayoutEntity>? = _map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item_1: LayoutEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpPrinterId: String?
            if (_stmt.isNull(_columnIndexOfPrinterId)) {
              _tmpPrinterId = null
            } else {
              _tmpPrinterId = _stmt.getText(_columnIndexOfPrinterId)
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpLayout: String
            _tmpLayout = _stmt.getText(_columnIndexOfLayout)
            _item_1 = LayoutEntity(_tmpId, _tmpPrinterId, _tmpName, _tmpLayout)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  companion object {
    /**
     * Returns an empty list because this class needs no type converters; its boolean and nullable
     * columns are converted inline.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
