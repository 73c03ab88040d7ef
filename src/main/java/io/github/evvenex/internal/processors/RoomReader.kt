/*
 * Works on each file of the app's database list except the one named AXER_DATABASE_NAME and SQLite
 * side files. Each file gets one connection, opened on first use and then cached. Every read and
 * write goes through query, which prepares a statement, binds arguments by position, passes the
 * statement to a reader lambda and closes it in all cases. Writes publish the file name on
 * changes, and raw queries are echoed on queries.
 */
package io.github.evvenex.internal.processors

import android.content.Context
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import io.github.evvenex.internal.domain.database.DatabaseEntity
import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.database.EditableRowItem
import io.github.evvenex.internal.domain.database.QueryResponse
import io.github.evvenex.internal.domain.database.RoomCell
import io.github.evvenex.internal.domain.database.RowItem
import io.github.evvenex.internal.domain.database.SQLiteColumnType
import io.github.evvenex.internal.domain.database.SchemaItem
import io.github.evvenex.internal.domain.database.Table
import io.github.evvenex.internal.koin.AXER_DATABASE_NAME
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Reads and edits the app's own SQLite databases (the files of Context.databaseList()).
 * Table and column names are quoted identifiers; values are always bound as parameters.
 */
class RoomReader(private val context: Context) {
    private val driver = AndroidSQLiteDriver()
    private val entities = mutableMapOf<String, DatabaseEntity>()
    /**
     * tryEmit never suspends. With no collector the value is simply discarded, and with collectors
     * it fails once 64 values wait unread.
     */
    private val _changes = MutableSharedFlow<String>(extraBufferCapacity = 64)
    private val _queries = MutableSharedFlow<String>(extraBufferCapacity = 64)

    /** Names of databases written through this reader. */
    val changes: SharedFlow<String> get() = _changes

    /** Every raw query run through this reader. */
    val queries: SharedFlow<String> get() = _queries

    /**
     * Drops journal, WAL and shared-memory files such as app.db-wal, which the database list
     * reports next to each database.
     */
    private fun databaseFiles(): List<String> = context.databaseList().filter { file ->
        file != AXER_DATABASE_NAME && SIDE_FILES.none { file.endsWith(it) }
    }

    /**
     * Synchronized, so two threads asking for the same file share a single opened connection.
     */
    @Synchronized
    private fun connection(file: String): SQLiteConnection = entities.getOrPut(file) {
        DatabaseEntity(file, driver.open(context.getDatabasePath(file).path))
    }.connection

    private fun <R> query(file: String, sql: String, args: List<Any?> = emptyList(), read: (SQLiteStatement) -> R): R {
        val statement = connection(file).prepare(sql)
        try {
            // Binding is 1-based, hence index + 1. Any Number is bound as a long, so 2.7 is bound
            // as 2. Anything else is bound as its string form.
            args.forEachIndexed { index, value ->
                when (value) {
                    null -> statement.bindNull(index + 1)
                    is Number -> statement.bindLong(index + 1, value.toLong())
                    else -> statement.bindText(index + 1, value.toString())
                }
            }
            return read(statement)
        } finally {
            statement.close()
        }
    }

    private fun write(file: String, sql: String, args: List<String?>) {
        query(file, sql, args) { it.step() }
        _changes.tryEmit(file)
    }

    /**
     * Every non-null column is read as text, whatever type it is stored as; an SQL NULL becomes a
     * null cell.
     */
    private fun SQLiteStatement.rowCells(): List<RoomCell?> = List(getColumnCount()) { column ->
        if (isNull(column)) null else RoomCell(getText(column))
    }

    fun getTablesFromAllDatabase(): List<DatabaseWrapped> = databaseFiles().map { file ->
        val names = query(file, "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table') ORDER BY name") { statement ->
            buildList { while (statement.step()) add(statement.getText(0)) }
        }
        DatabaseWrapped(
            tables = names.map { Table(it, getTableSize(file, it), getTableSchema(file, it).size) },
            name = file,
        )
    }

    fun getTableSchema(database: String, tableName: String): List<SchemaItem> =
        query(database, "PRAGMA table_info(${tableName.quoted()})") { statement ->
            buildList {
                while (statement.step()) {
                    // table_info returns the columns cid, name, type, notnull, dflt_value and pk.
                    // So index 1 is the name, 3 the not-null flag and 5 the key position, which is
                    // above 0 for each primary key column.
                    add(
                        SchemaItem(
                            name = statement.getText(1),
                            isPrimary = statement.getLong(5) > 0,
                            isNullable = statement.getLong(3) == 0L,
                            type = SQLiteColumnType.fromDeclared(statement.getText(2)),
                        )
                    )
                }
            }
        }

    fun getTableSize(database: String, tableName: String): Int =
        query(database, "SELECT COUNT(*) FROM ${tableName.quoted()}") { statement ->
            if (statement.step()) statement.getLong(0).toInt() else 0
        }

    /**
     * page is 0-based. For example, page 2 with pageSize 50 binds LIMIT 50 OFFSET 100, which
     * returns rows 101 to 150.
     */
    fun getTableContent(file: String, tableName: String, page: Int, pageSize: Int): List<List<RoomCell?>> =
        query(file, "SELECT * FROM ${tableName.quoted()} LIMIT ? OFFSET ?", listOf(pageSize, page * pageSize)) { statement ->
            buildList { while (statement.step()) add(statement.rowCells()) }
        }

    fun executeRawQuery(file: String, query: String): QueryResponse {
        _queries.tryEmit(query)
        // Column names come from the statement itself. Every column is typed as nullable text and
        // not a key, since a free query carries no table schema.
        val response = query(file, query) { statement ->
            val schema = List(statement.getColumnCount()) { column ->
                SchemaItem(statement.getColumnName(column), isPrimary = false, isNullable = true, type = SQLiteColumnType.TEXT)
            }
            val rows = buildList { while (statement.step()) add(RowItem(schema, statement.rowCells())) }
            QueryResponse(schema, rows)
        }
        // A statement that returns no columns is treated as a write, so the file is reported as
        // changed. A SELECT that finds no rows still has columns, so it is not reported.
        if (response.schema.isEmpty()) _changes.tryEmit(file)
        return response
    }

    private fun whereRow(row: RowItem): Pair<String, List<String?>> {
        // Rows are matched on their primary key columns, or on every column when the schema marks
        // none as primary.
        val keys = row.schema.indices.filter { row.schema[it].isPrimary }.ifEmpty { row.schema.indices.toList() }
        val clause = keys.joinToString(" AND ") { index ->
            val name = row.schema[index].name.quoted()
            if (row.cells[index] == null) "$name IS NULL" else "$name = ?"
        }
        // Null cells become IS NULL and take no argument, so the argument list skips them. This
        // keeps placeholders and values lined up in order.
        return clause to keys.mapNotNull { row.cells[it]?.value }
    }

    internal fun updateCell(file: String, tableName: String, item: EditableRowItem) {
        val (where, args) = whereRow(item.item)
        // The new value is the first argument, matching the SET placeholder; the WHERE arguments
        // follow it.
        write(file, "UPDATE ${tableName.quoted()} SET ${item.schemaItem.name.quoted()} = ? WHERE $where", listOf(item.editedValue?.value) + args)
    }

    fun deleteRow(file: String, tableName: String, row: RowItem) {
        val (where, args) = whereRow(row)
        write(file, "DELETE FROM ${tableName.quoted()} WHERE $where", args)
    }

    fun clearTable(file: String, tableName: String) {
        // Runs straight on the connection with nothing bound, and the change is still announced
        // afterwards.
        connection(file).execSQL("DELETE FROM ${tableName.quoted()}")
        _changes.tryEmit(file)
    }

    private companion object {
        val SIDE_FILES = listOf("-journal", "-wal", "-shm")

        /**
         * Wraps a name in backticks and doubles any backtick inside it, so my`tab becomes
         * `my``tab` and the name cannot close the identifier early.
         */
        fun String.quoted(): String = "`" + replace("`", "``") + "`"
    }
}
