/*
 * Implements UnaMigrationIncomingDao on a RoomDatabase: it bulk-inserts incoming rows, deletes all
 * of them, and exposes two flows that re-run their query when the tables they name change. One
 * flow lists every incoming row, newest purchased_at first. The other reads one incoming row
 * together with its pallet rows. For that flow, the statement is stepped once to gather ids into a
 * LongSparseArray. The private helper then fills each id's list from
 * pallet_with_count_position_table, and the statement is reset and stepped again to build the
 * result. The two converters are shared by the insert adapter and every reader, so stored formats
 * stay consistent both ways.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationIncomingEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationPalletWithCountPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationIncomingWithPallets

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class UnaMigrationIncomingDao_Impl(
  __db: RoomDatabase,
) : UnaMigrationIncomingDao {
  /**
   * Database that every statement and flow in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Turns creationDate into a UTC timestamp Long for the purchased_at column, and turns it back
   * when rows are read.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter

  /**
   * Packs the affordances list into one text column and unpacks it on read; the method names are
   * used as they stand.
   */
  private val __listStringTypeConverter: ListStringTypeConverter

  /**
   * Built once in init and reused by every insert call; it owns the SQL text and the binding of
   * each entity.
   */
  private val __insertAdapterOfUnaMigrationIncomingEntity:
      EntityInsertAdapter<UnaMigrationIncomingEntity>
init {
  this.__db = __db
  this.__localDateTimeConverter = LocalDateTimeConverter()
  this.__listStringTypeConverter = ListStringTypeConverter()
  this.__insertAdapterOfUnaMigrationIncomingEntity = object :
      EntityInsertAdapter<UnaMigrationIncomingEntity>() {
    // The column order here defines the 1-based positions that bind must use, so the two must
    // change together. OR REPLACE makes a conflicting row overwrite the stored one instead of
    // failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `incoming_table` (`id`,`number`,`ttnNumber`,`invoiceId`,`purchased_at`,`supplier`,`is_entrusted`,`type`,`status`,`need_input_shelf_life`,`affordances`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // Supplier is the only column that may be bound as NULL. Booleans are stored as integers, for
    // example isEntrusted = true goes to position 7 as 1.
    protected override fun bind(statement: SQLiteStatement, entity: UnaMigrationIncomingEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.number)
      statement.bindText(3, entity.ttnNumber)
      statement.bindLong(4, entity.invoiceId)
      val _tmp: Long =
          __localDateTimeConverter.dateTimeToUtcTimestamp(entity.creationDate)
      statement.bindLong(5, _tmp)
      val _tmpSupplier: String? = entity.supplier
      // A null supplier must be bound explicitly as SQL NULL, because bindText takes a non-null
      // String.
      if (_tmpSupplier == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpSupplier)
      }
      // Readers treat any nonzero value as true, so storing 1 or 0 round-trips cleanly.
      val _tmp_1: Int = if (entity.isEntrusted) 1 else 0
      statement.bindLong(7, _tmp_1.toLong())
      statement.bindText(8, entity.type)
      statement.bindText(9, entity.status)
      val _tmp_2: Int = if (entity.isNeedInputShelfLife) 1 else 0
      statement.bindLong(10, _tmp_2.toLong())
      val _tmp_3: String = __listStringTypeConverter.intListToString(entity.affordances)
      statement.bindText(11, _tmp_3)
    }
  }
}

  /**
   * performSuspending is called with the read-only flag false and the transaction flag true, so
   * the whole list is written within one write transaction.
   */
  public override suspend fun insert(list: List<UnaMigrationIncomingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnaMigrationIncomingEntity.insert(_connection, list)
  }

  /**
   * Because purchased_at holds a numeric UTC timestamp, DESC order puts the most recent
   * creationDate first.
   */
  public override fun subscribeOnIncomingList(): Flow<List<UnaMigrationIncomingEntity>> {
    val _sql: String = "SELECT * FROM incoming_table ORDER BY purchased_at DESC"
    // The flow runs the query again whenever incoming_table changes. An empty table
    // emits an empty list.
    return createFlow(__db, false, arrayOf("incoming_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved by column name once per run of the query. A missing column throws
        // here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "purchased_at")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsEntrusted: Int = getColumnIndexOrThrow(_stmt, "is_entrusted")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsNeedInputShelfLife: Int = getColumnIndexOrThrow(_stmt,
            "need_input_shelf_life")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _result: MutableList<UnaMigrationIncomingEntity> = mutableListOf()
        // Each row becomes one entity, and its fields are converted in the same order as the
        // constructor arguments.
        while (_stmt.step()) {
          val _item: UnaMigrationIncomingEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTtnNumber: String
          _tmpTtnNumber = _stmt.getText(_columnIndexOfTtnNumber)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          val _tmpCreationDate: LocalDateTime
          // The stored Long is converted back with the same converter that wrote it in bind.
          _tmpCreationDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsEntrusted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp_1 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsNeedInputShelfLife: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsNeedInputShelfLife).toInt()
          _tmpIsNeedInputShelfLife = _tmp_2 != 0
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_3)
          _item =
              UnaMigrationIncomingEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpIsEntrusted,_tmpType,_tmpStatus,_tmpIsNeedInputShelfLife,_tmpAffordances)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a converter or column read throws in
        // the middle of the loop.
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while no incoming row has this id. Both tables are watched, so adding or removing a
   * pallet re-emits as well. createFlow gets true for its transaction flag, so both queries read
   * within one transaction.
   */
  public override fun subscribeOnIncomingWithPallets(incomingId: Long):
      Flow<UnaMigrationIncomingWithPallets?> {
    val _sql: String = "SELECT * FROM incoming_table WHERE id = ?"
    return createFlow(__db, true,
        arrayOf("pallet_with_count_position_table", "incoming_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, incomingId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "purchased_at")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsEntrusted: Int = getColumnIndexOrThrow(_stmt, "is_entrusted")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsNeedInputShelfLife: Int = getColumnIndexOrThrow(_stmt,
            "need_input_shelf_life")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        // Maps each incoming id to the list its pallets will be appended to; the lists start
        // empty.
        val _collectionPallets: LongSparseArray<MutableList<UnaMigrationPalletWithCountPositionEntity>> = LongSparseArray()
        // First pass only collects keys; with WHERE id = ? it yields at most one key.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPallets.containsKey(_tmpKey)) {
            _collectionPallets.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement, keeping the bound incomingId, so the second pass can read the
        // same row again.
        _stmt.reset()
        // Must run before the row is built, because the result takes the list object that this
        // call fills.
        fetchRelationshipPalletWithCountPositionTable(_connection, _collectionPallets)
        val _result: UnaMigrationIncomingWithPallets?
        if (_stmt.step()) {
          val _tmpIncoming: UnaMigrationIncomingEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTtnNumber: String
          _tmpTtnNumber = _stmt.getText(_columnIndexOfTtnNumber)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          val _tmpCreationDate: LocalDateTime
          _tmpCreationDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsEntrusted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp_1 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsNeedInputShelfLife: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsNeedInputShelfLife).toInt()
          _tmpIsNeedInputShelfLife = _tmp_2 != 0
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.stringToIntList(_tmp_3)
          _tmpIncoming =
              UnaMigrationIncomingEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpIsEntrusted,_tmpType,_tmpStatus,_tmpIsNeedInputShelfLife,_tmpAffordances)
          val _tmpPalletsCollection: MutableList<UnaMigrationPalletWithCountPositionEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The first pass put an entry for every id it read, so this lookup finds one. An
          // incoming row with no pallets gets an empty list, not null.
          _tmpPalletsCollection = _collectionPallets.get(_tmpKey_1) ?:
              error("Required value was null.")
          _result = UnaMigrationIncomingWithPallets(_tmpIncoming,_tmpPalletsCollection)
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
   * Every row of incoming_table is removed. pallet_with_count_position_table is not
   * touched by this statement.
   */
  public override suspend fun nukeTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM incoming_table"
    // DELETE produces no rows, so a single step executes it.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each list in _map the pallet rows whose incoming_id equals that list's key. An
   * empty map skips the query. A map with more than 999 keys is split by
   * recursiveFetchLongSparseArray into smaller maps, and each is handled by a recursive call. For
   * example, 1500 keys never bind more than 999 parameters in one statement.
   */
  private fun fetchRelationshipPalletWithCountPositionTable(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<UnaMigrationPalletWithCountPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchRelationshipPalletWithCountPositionTable(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`incoming_id`,`count`,`pallet_number`,`pallet_entrusted_flag` FROM `pallet_with_count_position_table` WHERE `incoming_id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key, for example 3 keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's index order, starting at position 1 to match the placeholders.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column cannot be found, no list is filled and the finally block still closes
      // the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "incoming_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions follow the order of the explicit SELECT column list above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfIncomingId: Int = 1
      val _columnIndexOfCount: Int = 2
      val _columnIndexOfNumber: Int = 3
      val _columnIndexOfIsEntrusted: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose incoming_id has no entry in the map is skipped.
        val _tmpRelation: MutableList<UnaMigrationPalletWithCountPositionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: UnaMigrationPalletWithCountPositionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIncomingId: Long
          _tmpIncomingId = _stmt.getLong(_columnIndexOfIncomingId)
          val _tmpCount: Int
          // The count column is read as a Long and narrowed to Int.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpIsEntrusted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp != 0
          _item_1 =
              UnaMigrationPalletWithCountPositionEntity(_tmpId,_tmpIncomingId,_tmpCount,_tmpNumber,_tmpIsEntrusted)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter has to be supplied from outside for this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
