/*
 * Implements the printer DAO on a Room database. Two insert adapters write printer and layout rows
 * with replace-on-conflict. The suspend calls run a single statement, or run the interface's own
 * update body inside a transaction. The two flows re-run their SELECT whenever a watched table
 * changes. The layouts flow reads the printer statement twice: the first pass collects each
 * printer id as a key mapped to an empty list, a batched IN query fills those lists from
 * layout_v2, and the second pass builds one wrapper per printer row from the filled map. Booleans
 * are stored as 0/1 integers and read back as nonzero meaning true.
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
import ru.x5.dalnetra.aura.common.database.entities.LayoutV2Entity
import ru.x5.dalnetra.aura.common.database.entities.PrinterV2Entity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PrinterV2WithLayoutsWrapper

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PrinterV2Dao_Impl(
    __db: RoomDatabase
) : PrinterV2Dao {
    /**
     * Every query, flow and transaction below goes through this database.
     */
    private val __db: RoomDatabase

    /**
     * Because the statement is INSERT OR REPLACE, a printer whose id conflicts with a stored row
     * replaces that row instead of failing the insert.
     */
    private val __insertAdapterOfPrinterV2Entity: EntityInsertAdapter<PrinterV2Entity>

    private val __insertAdapterOfLayoutV2Entity: EntityInsertAdapter<LayoutV2Entity>
    init {
        this.__db = __db
        this.__insertAdapterOfPrinterV2Entity = object : EntityInsertAdapter<PrinterV2Entity>() {
            // The column order here must match bind indexes 1 to 8 below; adding a column means
            // changing both the list and the binds.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `printer_v2` (`id`,`name`,`is_default`,`type`,`is_thermo`,`is_aggregated`,`is_markdown`,`paper`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: PrinterV2Entity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
                // treat any nonzero value as true.
                val _tmp: Int = if (entity.isDefault) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                statement.bindText(4, entity.type)
                val _tmp_1: Int = if (entity.isThermo) 1 else 0
                statement.bindLong(5, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.isAggregated) 1 else 0
                statement.bindLong(6, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.isMarkdown) 1 else 0
                statement.bindLong(7, _tmp_3.toLong())
                statement.bindText(8, entity.paper)
            }
        }
        this.__insertAdapterOfLayoutV2Entity = object : EntityInsertAdapter<LayoutV2Entity>() {
            // nullif(?, 0) stores an id of 0 as NULL, so a new layout with id 0 lets SQLite pick
            // the key if the column is an integer primary key; any other id replaces the row with
            // that id.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `layout_v2` (`id`,`printer_id`,`name`,`layout`) VALUES (nullif(?, 0),?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: LayoutV2Entity) {
                statement.bindLong(1, entity.id)
                val _tmpPrinterId: String? = entity.printerId
                // A null printer id is bound as SQL NULL, and such a layout is never returned by
                // fetchRelationshipLayoutV2, because IN never matches NULL.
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

    override suspend fun insert(printers: List<PrinterV2Entity>) {
        // Arguments are not read-only and in a transaction, so the whole list is written in one
        // write transaction; an empty list writes nothing.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfPrinterV2Entity.insert(_connection, printers)
        }
    }

    override suspend fun insertLayouts(layouts: List<LayoutV2Entity>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLayoutV2Entity.insert(_connection, layouts)
        }
    }

    public override suspend fun updateWithLayouts(wrappers: List<PrinterV2WithLayoutsWrapper>) {
        // The interface's default body runs inside one transaction, so all its steps commit
        // together, or roll back together if one throws.
        return performInTransactionSuspending(__db) {
            super.updateWithLayouts(wrappers)
        }
    }

    public override fun getFlow(): Flow<List<PrinterV2Entity>> {
        val _sql: String = "SELECT * FROM printer_v2"
        // The flow watches only printer_v2 and emits a fresh list each time that table changes; it
        // does not start a transaction.
        return createFlow(__db, false, arrayOf("printer_v2")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Throws if the result lacks the column, so a schema that drifts from the entity
                // fails here instead of reading wrong data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfIsThermo: Int = getColumnIndexOrThrow(_stmt, "is_thermo")
                val _columnIndexOfIsAggregated: Int = getColumnIndexOrThrow(_stmt, "is_aggregated")
                val _columnIndexOfIsMarkdown: Int = getColumnIndexOrThrow(_stmt, "is_markdown")
                val _columnIndexOfPaper: Int = getColumnIndexOrThrow(_stmt, "paper")
                val _result: MutableList<PrinterV2Entity> = mutableListOf()
                // Each step moves to the next row; an empty table yields an empty list.
                while (_stmt.step()) {
                    val _item: PrinterV2Entity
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
                    val _tmpPaper: String
                    _tmpPaper = _stmt.getText(_columnIndexOfPaper)
                    _item = PrinterV2Entity(_tmpId,_tmpName,_tmpIsDefault,_tmpType,_tmpIsThermo,_tmpIsAggregated,_tmpIsMarkdown,_tmpPaper)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed even if reading a row throws.
                _stmt.close()
            }
        }
    }

    public override fun getWithLayoutsFlow(): Flow<List<PrinterV2WithLayoutsWrapper>> {
        val _sql: String = "SELECT * FROM printer_v2"
        // It runs in a transaction so the printer and layout reads see the same data, and it
        // watches both tables so a change to either re-emits.
        return createFlow(__db, true, arrayOf("layout_v2", "printer_v2")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfIsThermo: Int = getColumnIndexOrThrow(_stmt, "is_thermo")
                val _columnIndexOfIsAggregated: Int = getColumnIndexOrThrow(_stmt, "is_aggregated")
                val _columnIndexOfIsMarkdown: Int = getColumnIndexOrThrow(_stmt, "is_markdown")
                val _columnIndexOfPaper: Int = getColumnIndexOrThrow(_stmt, "paper")
                // Keyed by printer id; each value collects the layouts of that printer and is
                // later handed to the wrapper as is.
                val _collectionLayoutEntities: ArrayMap<String, MutableList<LayoutV2Entity>> =
                    ArrayMap()
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfId)
                    // Checking first means a repeated id keeps its existing list instead of
                    // getting a new one.
                    if (!_collectionLayoutEntities.containsKey(_tmpKey)) {
                        _collectionLayoutEntities.put(_tmpKey, mutableListOf())
                    }
                }
                // Rewinds the statement so the second pass reads the same printer rows again
                // without a second query.
                _stmt.reset()
                // Must run before the second pass, because the wrappers take their lists from the
                // map this call fills.
                fetchRelationshipLayoutV2(_connection, _collectionLayoutEntities)
                val _result: MutableList<PrinterV2WithLayoutsWrapper> = mutableListOf()
                while (_stmt.step()) {
                    val _item: PrinterV2WithLayoutsWrapper
                    val _tmpEntity: PrinterV2Entity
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
                    val _tmpPaper: String
                    _tmpPaper = _stmt.getText(_columnIndexOfPaper)
                    _tmpEntity = PrinterV2Entity(_tmpId,_tmpName,_tmpIsDefault,_tmpType,_tmpIsThermo,_tmpIsAggregated,_tmpIsMarkdown,_tmpPaper)
                    val _tmpLayoutEntitiesCollection: MutableList<LayoutV2Entity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    // getValue cannot miss here, because the first pass added every id the second
                    // pass reads.
                    _tmpLayoutEntitiesCollection = _collectionLayoutEntities.getValue(_tmpKey_1)
                    _item = PrinterV2WithLayoutsWrapper(_tmpEntity,_tmpLayoutEntitiesCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun nukeAll() {
        // Only printer_v2 is cleared by this statement; nukeAllLayouts clears layout_v2.
        val _sql: String = "DELETE FROM printer_v2"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step runs the DELETE; no rows come back, so the result is not read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun nukeAllLayouts() {
        val _sql: String = "DELETE FROM layout_v2"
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
     * Adds to each list in _map the layouts whose printer_id equals that list's key; keys without
     * layouts keep their empty lists.
     */
    private fun fetchRelationshipLayoutV2(_connection: SQLiteConnection, _map: ArrayMap<String,
            MutableList<LayoutV2Entity>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for a single IN query: fetch in smaller batches
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                fetchRelationshipLayoutV2(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`printer_id`,`name`,`layout` FROM `layout_v2` WHERE `printer_id` IN (")
        val _inputSize: Int = _mapKeySet.size
        // Writes one comma-separated placeholder per key, so 3 keys give "?,?,?".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // Bind indexes start at 1 and follow the key set's iteration order; the count matches the
        // placeholders written above.
        var _argIndex: Int = 1
        for (_item: String in _mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // getColumnIndex gives -1 instead of throwing; in that case no layouts are added, and
            // finally still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "printer_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // The fixed indexes follow the explicit column order in the SELECT above, so they need
            // no lookup.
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
                // A layout row with a null printer_id has no key to match and is skipped.
                if (_tmpKey == null) {
                    continue
                }
                // A row is added only when its printer id is a key of this map; other rows are
                // ignored.
                val _tmpRelation: MutableList<LayoutV2Entity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: LayoutV2Entity
                    val _tmpLayout: String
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
                    _tmpLayout = _stmt.getText(_columnIndexOfLayout)
                    _item_1 = LayoutV2Entity(_tmpId,_tmpPrinterId,_tmpName,_tmpLayout)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * The list is empty because every column maps directly to String, Long or Boolean in the
         * code above.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
