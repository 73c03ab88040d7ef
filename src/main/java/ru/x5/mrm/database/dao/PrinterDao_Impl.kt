/*
 * Reads and writes the printers table through Room, and pairs each printer with its rows from the
 * layout table. The insert and the delete run inside a write transaction through
 * performSuspending. Both subscriptions return flows that re-run their query in a transaction.
 * Each subscription reads the printer rows twice over one statement. A first pass gathers printer
 * ids into a map, the private fetch helper fills that map with layouts in one batched IN query,
 * and a second pass builds the results, taking each printer's list from the map.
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
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.LayoutEntity
import ru.x5.mrm.database.entities.PrinterEntity
import ru.x5.mrm.database.entities.wrapper.PrinterWithLayouts

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
)
/**
 * Holds the database it is given and one insert adapter, which is built once in init; the
 * companion reports that no type converters are needed.
 */
public class PrinterDao_Impl(
    __db: RoomDatabase,
) : PrinterDao {
    private val __db: RoomDatabase

    /**
     * Turns each PrinterEntity into one row of an INSERT OR REPLACE, so a row that conflicts with
     * a stored one replaces it instead of failing the insert.
     */
    private val __insertAdapterOfPrinterEntity: EntityInsertAdapter<PrinterEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfPrinterEntity = object : EntityInsertAdapter<PrinterEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `printers` (`id`,`name`,`isDefaultPrinter`,`type`,`isThermo`,`isAggregated`,`isMarkdown`) VALUES (?,?,?,?,?,?,?)"

            // Bind positions 1 to 7 follow the column order in the query above. Booleans are
            // stored as integers, so true binds 1 and false binds 0, which matches the != 0 check
            // used when reading.
            protected override fun bind(statement: SQLiteStatement, entity: PrinterEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                val _tmp: Int = if (entity.isDefaultPrinter) 1 else 0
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
    }

    /**
     * Runs with read-only false and in-transaction true, so a list of several printers is inserted
     * as one transaction; an empty list binds nothing.
     */
    public override suspend fun insertAllSuspend(settings: List<PrinterEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfPrinterEntity.insert(_connection, settings)
    }

    /**
     * Emits the full printer list with its layouts and re-queries on each change. An empty
     * printers table yields an empty list, because the key map stays empty and the fetch helper
     * returns at once.
     */
    public override fun subscribeOnPrinters(): Flow<List<PrinterWithLayouts>> {
        val _sql: String = "SELECT * FROM printers"
        // The flow re-queries whenever the printers or layout table changes, since either change
        // alters the combined result.
        return createFlow(__db, true, arrayOf("layout", "printers")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsDefaultPrinter: Int = getColumnIndexOrThrow(_stmt, "isDefaultPrinter")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfIsThermo: Int = getColumnIndexOrThrow(_stmt, "isThermo")
                val _columnIndexOfIsAggregated: Int = getColumnIndexOrThrow(_stmt, "isAggregated")
                val _columnIndexOfIsMarkdown: Int = getColumnIndexOrThrow(_stmt, "isMarkdown")
                // Keys are printer ids. Every id seen in the first pass gets an empty list, so a
                // printer with no layouts still maps to an empty list rather than to a missing
                // key.
                val _collectionLayouts: ArrayMap<String, MutableList<LayoutEntity>> = ArrayMap<String, MutableList<LayoutEntity>>()
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionLayouts.containsKey(_tmpKey)) {
                        _collectionLayouts[_tmpKey] = mutableListOf<LayoutEntity>()
                    }
                }
                // Rewinds the statement so the second loop reads the same rows again from the
                // first one; without the reset that loop would find no rows left and return an
                // empty list.
                _stmt.reset()
                // Must run between the two passes, because it needs every key in place and it
                // fills the lists that the second pass then attaches to printers.
                __fetchRelationshiplayoutAsruX5MrmDatabaseEntitiesLayoutEntity(_connection,
                    _collectionLayouts)
                val _result: MutableList<PrinterWithLayouts> = mutableListOf<PrinterWithLayouts>()
                while (_stmt.step()) {
                    val _item: PrinterWithLayouts
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpIsDefaultPrinter: Boolean
                    val _tmp: Int
                    // Any nonzero integer reads as true, so a stored 1 becomes true and 0 becomes
                    // false.
                    _tmp = _stmt.getLong(_columnIndexOfIsDefaultPrinter).toInt()
                    _tmpIsDefaultPrinter = _tmp != 0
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
                    // getValue throws on a missing key, but each id read here was added to the map
                    // in the first pass over the same rows.
                    _item =
                        PrinterWithLayouts(PrinterEntity(_tmpId,_tmpName,_tmpIsDefaultPrinter,_tmpType,_tmpIsThermo,_tmpIsAggregated,_tmpIsMarkdown),
                            _collectionLayouts.getValue(_stmt.getText(_columnIndexOfId)))
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Builds the same PrinterWithLayouts list from the same rows as subscribeOnPrinters, and
     * watches the same two tables.
     */
    public override fun subscribeOnPrintersWithLayouts(): Flow<List<PrinterWithLayouts>> {
        val _sql: String = "SELECT* FROM printers"
        return createFlow(__db, true, arrayOf("layout", "printers")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsDefaultPrinter: Int = getColumnIndexOrThrow(_stmt, "isDefaultPrinter")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfIsThermo: Int = getColumnIndexOrThrow(_stmt, "isThermo")
                val _columnIndexOfIsAggregated: Int = getColumnIndexOrThrow(_stmt, "isAggregated")
                val _columnIndexOfIsMarkdown: Int = getColumnIndexOrThrow(_stmt, "isMarkdown")
                val _collectionLayouts: ArrayMap<String, MutableList<LayoutEntity>> = ArrayMap<String, MutableList<LayoutEntity>>()
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionLayouts.containsKey(_tmpKey)) {
                        _collectionLayouts[_tmpKey] = mutableListOf<LayoutEntity>()
                    }
                }
                _stmt.reset()
                __fetchRelationshiplayoutAsruX5MrmDatabaseEntitiesLayoutEntity(_connection,
                    _collectionLayouts)
                val _result: MutableList<PrinterWithLayouts> = mutableListOf<PrinterWithLayouts>()
                while (_stmt.step()) {
                    val _item: PrinterWithLayouts
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpIsDefaultPrinter: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDefaultPrinter).toInt()
                    _tmpIsDefaultPrinter = _tmp != 0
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
                    _item =
                        PrinterWithLayouts(PrinterEntity(_tmpId,_tmpName,_tmpIsDefaultPrinter,_tmpType,_tmpIsThermo,_tmpIsAggregated,_tmpIsMarkdown),
                            _collectionLayouts.getValue(_stmt.getText(_columnIndexOfId)))
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every printer row in one write transaction; a single step is enough because DELETE
     * returns no rows.
     */
    public override suspend fun nukeTableSuspend(): Unit {
        val _sql: String = "DELETE FROM printers"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Fills each list in map with the layouts whose printer_id equals that list's key, adding to
     * the lists in place and returning nothing.
     */
    private fun __fetchRelationshiplayoutAsruX5MrmDatabaseEntitiesLayoutEntity(_connection:
            SQLiteConnection, map: ArrayMap<String, MutableList<LayoutEntity>>) {
        val __mapKeySet: Set<String> = map.keys
        // With no keys there is nothing to look up, and this also avoids building an IN list with
        // no placeholders.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Above 999 keys the map goes to recursiveFetchArrayMap, which calls this method again on
        // batches of at most 999 keys so each IN query stays within that many bound parameters;
        // 2500 keys, for example, become batches of 999, 999 and 502.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { tmpMap ->
                __fetchRelationshiplayoutAsruX5MrmDatabaseEntitiesLayoutEntity(_connection,
                    tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // appendPlaceholders adds one comma-separated ? per key, so 3 keys give IN (?,?,?).
        _stringBuilder.append("SELECT `id`,`printer_id`,`name`,`layout` FROM `layout` WHERE `printer_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // SQLite bind indices start at 1, and keys are bound in the key set's iteration order, one
        // per placeholder.
        var _argIndex: Int = 1
        for (_item in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Without a printer_id column no row can be matched to a key, so the lists are left as
            // they are.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "printer_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the order of the SELECT list built above: id,
            // printer_id, name, layout.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfPrinterId: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfLayout: Int = 3
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_itemKeyIndex)
                }
                // A row without a printer_id cannot belong to any key, so it is skipped.
                if (_tmpKey == null) {
                    continue
                }
                // A null here means the row's printer_id is not a key of this map, so the row is
                // dropped.
                val _relation: MutableList<LayoutEntity>? = map[_tmpKey]
                if (_relation != null) {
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
                    _item_1 = LayoutEntity(_tmpId,_tmpPrinterId,_tmpName,_tmpLayout)
                    _relation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * The queries in this class need no type converters, so the list is empty.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
