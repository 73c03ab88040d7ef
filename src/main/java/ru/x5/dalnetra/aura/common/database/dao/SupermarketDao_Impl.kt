/*
 * Maps rows of the `supermarket` table to and from `SupermarketEntity` through Room's connection
 * API. Writes go through one insert adapter inside a write transaction. Both reads share the same
 * query and column mapping and return only the first row, or null when the table is empty. The
 * flow variant re-runs that query whenever Room reports the `supermarket` table as changed, while
 * the suspend variant reads once. Clearing the table is a single DELETE run inside a transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.SupermarketEntity
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename", "SpellCheckingInspection")
public class SupermarketDao_Impl(
    private val db: RoomDatabase
) : SupermarketDao {
    /**
     * Insert adapter built once per DAO and reused by `insertAll`; it prepares the statement and
     * calls `bind` for each entity.
     */
    private val insertAdapterOfSupermarketEntity: EntityInsertAdapter<SupermarketEntity> =
        object : EntityInsertAdapter<SupermarketEntity>() {
            // OR REPLACE means a row that collides on a unique key is deleted and the new one is
            // written in its place. `nullif(?, 0)` turns an id of 0 into NULL, so 0 itself never
            // reaches the id column, while an id such as 5 passes through unchanged.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `supermarket` (`id`,`name`,`phone`,`additional_number`,`email`,`address`,`sap_code`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            // Parameter positions 1 to 7 follow the column list in `createQuery`, so reordering
            // either one means reordering the other.
            protected override fun bind(statement: SQLiteStatement, entity: SupermarketEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.name)
                // Nullable fields bind SQL NULL explicitly instead of calling `bindText` with a
                // null value.
                val _tmpPhone: String? = entity.phone
                if (_tmpPhone == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpPhone)
                }
                val _tmpAdditionalNumber: String? = entity.additionalNumber
                if (_tmpAdditionalNumber == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpAdditionalNumber)
                }
                // `name`, `email` and `sapCode` are non-null on the entity and are bound directly
                // with no null branch.
                statement.bindText(5, entity.email)
                val _tmpAddress: String? = entity.address
                if (_tmpAddress == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAddress)
                }
                statement.bindText(7, entity.sapCode)
            }
        }

    /**
     * The whole list is written in one write transaction, so an exception partway through rolls
     * back the rows already inserted in that call.
     */
    public override suspend fun insertAll(list: List<SupermarketEntity>): Unit =
        performSuspending(
            db,
            isReadOnly = false,
            inTransaction = true
        ) { _connection: SQLiteConnection ->
            insertAdapterOfSupermarketEntity.insert(_connection, list)
        }

    /**
     * Returns only the first row of the table, and the flow emits null while the table has no
     * rows.
     */
    public override fun getSupermarketFlow(): Flow<SupermarketEntity?> {
        val _sql: String = "SELECT * FROM supermarket"
        // `tableNames` lists the tables whose invalidation re-runs the block, so only changes to
        // `supermarket` trigger a new emission.
        return createFlow(
            db,
            inTransaction = false,
            tableNames = arrayOf("supermarket")
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are looked up by name rather than position, and a missing column throws
                // instead of reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfAdditionalNumber: Int =
                    getColumnIndexOrThrow(_stmt, "additional_number")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _columnIndexOfSapCode: Int = getColumnIndexOrThrow(_stmt, "sap_code")
                // `step()` is called only once, so any rows after the first are ignored.
                val _result: SupermarketEntity? = if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    // Non-null columns are read without an `isNull` check, matching the non-null
                    // entity properties.
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    // Nullable columns check `isNull` first, so a stored NULL comes back as Kotlin
                    // null rather than as text.
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpAdditionalNumber: String?
                    if (_stmt.isNull(_columnIndexOfAdditionalNumber)) {
                        _tmpAdditionalNumber = null
                    } else {
                        _tmpAdditionalNumber = _stmt.getText(_columnIndexOfAdditionalNumber)
                    }
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    val _tmpAddress: String?
                    if (_stmt.isNull(_columnIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                    }
                    val _tmpSapCode: String
                    _tmpSapCode = _stmt.getText(_columnIndexOfSapCode)
                    SupermarketEntity(
                        id = _tmpId,
                        name = _tmpName,
                        phone = _tmpPhone,
                        additionalNumber = _tmpAdditionalNumber,
                        email = _tmpEmail,
                        address = _tmpAddress,
                        sapCode = _tmpSapCode
                    )
                } else {
                    // No row was available, so the result is null.
                    null
                }
                _result
            } finally {
                // The statement is closed even when a column lookup or a read throws.
                _stmt.close()
            }
        }
    }

    /**
     * Performs the same single-row read as `getSupermarketFlow`, but returns the result once
     * instead of observing the table.
     */
    public override suspend fun getSupermarketSuspend(): SupermarketEntity? {
        val _sql: String = "SELECT * FROM supermarket"
        // Read-only and outside a transaction, because a single SELECT needs neither.
        return performSuspending(
            db,
            isReadOnly = true,
            inTransaction = false
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfAdditionalNumber: Int =
                    getColumnIndexOrThrow(_stmt, "additional_number")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _columnIndexOfSapCode: Int = getColumnIndexOrThrow(_stmt, "sap_code")
                val _result: SupermarketEntity? = if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    }
                    val _tmpAdditionalNumber: String?
                    if (_stmt.isNull(_columnIndexOfAdditionalNumber)) {
                        _tmpAdditionalNumber = null
                    } else {
                        _tmpAdditionalNumber = _stmt.getText(_columnIndexOfAdditionalNumber)
                    }
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    val _tmpAddress: String?
                    if (_stmt.isNull(_columnIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                    }
                    val _tmpSapCode: String
                    _tmpSapCode = _stmt.getText(_columnIndexOfSapCode)
                    SupermarketEntity(
                        id = _tmpId,
                        name = _tmpName,
                        phone = _tmpPhone,
                        additionalNumber = _tmpAdditionalNumber,
                        email = _tmpEmail,
                        address = _tmpAddress,
                        sapCode = _tmpSapCode
                    )
                } else {
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row from `supermarket`; observers of `getSupermarketFlow` then receive null.
     */
    public override suspend fun nukeSupermarketTable(): Unit {
        val _sql: String = "DELETE FROM supermarket"
        return performSuspending(
            db,
            isReadOnly = false,
            inTransaction = true
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single `step()` runs the DELETE; it returns no rows, so the result is not
                // used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed because every column maps to a Long or a String.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
