/*
 * Stores and reads pending seal operations in una_migration_pendingsealoperation_table through
 * Room's connection-based API. Writes use one insert adapter that binds an entity's eight fields
 * as text, long or null, with two converters handling the two list fields and the date. The three
 * readers run a SELECT and map each row back through the matching converter calls. Writes run
 * inside a transaction via performSuspending, while the one-shot reads run read-only without one.
 * Each statement a method prepares itself is closed in a finally block after its rows are read.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.PendingSealActionEntity

/**
 * Implementation of PendingSealOperationDao over the una_migration_pendingsealoperation_table table. Every query maps
 * the same eight columns to PendingSealActionEntity, so a column change must be made in the
 * insert, in bind() and in all three readers.
 */
@Suppress("ktlint:standard:function-naming")
public class PendingSealOperationDao_Impl(
    db: RoomDatabase,
) : PendingSealOperationDao {
    /**
     * Database every call runs against; performSuspending and createFlow take it to obtain a
     * connection for their block.
     */
    private val db: RoomDatabase

    /**
     * Built once in init; its createQuery() and bind() fix the column order that the readers'
     * column names must agree with.
     */
    private val insertAdapterOfPendingSealActionEntity: EntityInsertAdapter<PendingSealActionEntity>

    /**
     * Turns the seal_numbers and photos lists into one text value each and back; it is created by
     * this class rather than supplied to Room.
     */
    private val listStringTypeConverter: ListStringTypeConverter

    /**
     * Maps date to and from the Long stored in column 5.
     */
    private val localDateTimeConverter: LocalDateTimeConverter =
        LocalDateTimeConverter()

    init {
        this.db = db
        this.listStringTypeConverter = ListStringTypeConverter()
        this.insertAdapterOfPendingSealActionEntity =
            object : EntityInsertAdapter<PendingSealActionEntity>() {
                // INSERT OR REPLACE means a row that clashes with a uniqueness constraint on the
                // table is deleted and replaced by the new one, instead of the insert failing.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `una_migration_pendingsealoperation_table` (`id`,`accompanying_sheet_number`,`employee_name`,`seal_numbers`,`date`,`type`,`photos`,`is_empty_body`) VALUES (?,?,?,?,?,?,?,?)"

                // Placeholders are 1-based and follow the column list in createQuery(): id is 1,
                // accompanying_sheet_number 2, employee_name 3, seal_numbers 4, date 5, type 6,
                // photos 7, is_empty_body 8.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: PendingSealActionEntity,
                ) {
                    statement.bindText(1, entity.id)
                    val _tmpAccompanyingSheetNumber: String? = entity.accompanyingSheetNumber
                    // accompanyingSheetNumber is the only nullable field, so it is the only one
                    // bound as NULL; every reader tests isNull on that same column before reading
                    // text.
                    if (_tmpAccompanyingSheetNumber == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpAccompanyingSheetNumber)
                    }
                    statement.bindText(3, entity.employeeName)
                    // The list is written as a single text value; readers turn it back into a list
                    // with stringToIntList.
                    val _tmp: String =
                        listStringTypeConverter.intListToString(entity.sealNumbers)
                    statement.bindText(4, _tmp)
                    // The date is stored as the Long from dateTimeToUtcTimestamp; readers rebuild
                    // it with utcTimestampToDateTime.
                    val _tmp_1: Long =
                        localDateTimeConverter.dateTimeToUtcTimestamp(entity.date)
                    statement.bindLong(5, _tmp_1)
                    statement.bindText(6, entity.type)
                    val _tmp_2: String =
                        listStringTypeConverter.intListToString(entity.photos)
                    statement.bindText(7, _tmp_2)
                    // SQLite has no boolean type, so true is written as 1 and false as 0; readers
                    // treat any nonzero value as true.
                    val _tmp_3: Int = if (entity.isEmptyBody) 1 else 0
                    statement.bindLong(8, _tmp_3.toLong())
                }
            }
    }

    /**
     * Passes read-only false and inTransaction true, so the insert runs on a writable connection
     * and either commits whole or not at all.
     */
    override suspend fun insertSealOperation(entity: PendingSealActionEntity) {
        return performSuspending(
            db,
            false,
            true,
        ) { _connection: SQLiteConnection ->
            insertAdapterOfPendingSealActionEntity.insert(_connection, entity)
        }
    }

    /**
     * Emits the whole table. It queries again whenever Room invalidates
     * una_migration_pendingsealoperation_table after a write.
     */
    override fun subscribeOnSealOperations(): Flow<List<PendingSealActionEntity>> {
        val _sql: String = "SELECT * FROM una_migration_pendingsealoperation_table"
        // The second argument sets inTransaction to false; each run of the block maps the current
        // rows into a new list.
        return createFlow(
            db,
            false,
            arrayOf("una_migration_pendingsealoperation_table"),
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when a column lookup or a converter
            // throws, so no prepared statement stays open on the connection.
            try {
                // Column positions are looked up by name once, before stepping; if a column is
                // absent from the result, getColumnIndexOrThrow throws instead of reading the
                // wrong data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndexOrThrow(_stmt, "accompanying_sheet_number")
                val _columnIndexOfEmployeeName: Int = getColumnIndexOrThrow(_stmt, "employee_name")
                val _columnIndexOfSealNumbers: Int = getColumnIndexOrThrow(_stmt, "seal_numbers")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
                val _columnIndexOfIsEmptyBody: Int = getColumnIndexOrThrow(_stmt, "is_empty_body")
                val _result: MutableList<PendingSealActionEntity> = mutableListOf()
                // step() returns false once rows run out, so an empty table yields an empty list.
                while (_stmt.step()) {
                    val _item: PendingSealActionEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccompanyingSheetNumber: String?
                    if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
                        _tmpAccompanyingSheetNumber = null
                    } else {
                        _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
                    }
                    val _tmpEmployeeName: String
                    _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
                    val _tmpSealNumbers: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSealNumbers)
                    _tmpSealNumbers = listStringTypeConverter.stringToIntList(_tmp)
                    val _tmpDate: LocalDateTime
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                    _tmpDate = localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpPhotos: List<String>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfPhotos)
                    _tmpPhotos = listStringTypeConverter.stringToIntList(_tmp_2)
                    val _tmpIsEmptyBody: Boolean
                    val _tmp_3: Int
                    // The stored value is read as a Long and narrowed to Int before the zero test;
                    // a stored 1 gives true and 0 gives false.
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsEmptyBody).toInt()
                    _tmpIsEmptyBody = _tmp_3 != 0
                    _item =
                        PendingSealActionEntity(
                            id = _tmpId,
                            accompanyingSheetNumber = _tmpAccompanyingSheetNumber,
                            employeeName = _tmpEmployeeName,
                            sealNumbers = _tmpSealNumbers,
                            date = _tmpDate,
                            type = _tmpType,
                            photos = _tmpPhotos,
                            isEmptyBody = _tmpIsEmptyBody,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads the same rows as subscribeOnSealOperations, but only once, on a read-only connection
     * without a transaction; it returns an empty list when the table has no rows.
     */
    override suspend fun getSealOperations(): List<PendingSealActionEntity> {
        val _sql: String = "SELECT * FROM una_migration_pendingsealoperation_table"
        return performSuspending(
            db,
            true,
            false,
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndexOrThrow(_stmt, "accompanying_sheet_number")
                val _columnIndexOfEmployeeName: Int = getColumnIndexOrThrow(_stmt, "employee_name")
                val _columnIndexOfSealNumbers: Int = getColumnIndexOrThrow(_stmt, "seal_numbers")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
                val _columnIndexOfIsEmptyBody: Int = getColumnIndexOrThrow(_stmt, "is_empty_body")
                val _result: MutableList<PendingSealActionEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: PendingSealActionEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccompanyingSheetNumber: String?
                    if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
                        _tmpAccompanyingSheetNumber = null
                    } else {
                        _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
                    }
                    val _tmpEmployeeName: String
                    _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
                    val _tmpSealNumbers: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSealNumbers)
                    _tmpSealNumbers = listStringTypeConverter.stringToIntList(_tmp)
                    val _tmpDate: LocalDateTime
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                    _tmpDate = localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpPhotos: List<String>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfPhotos)
                    _tmpPhotos = listStringTypeConverter.stringToIntList(_tmp_2)
                    val _tmpIsEmptyBody: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsEmptyBody).toInt()
                    _tmpIsEmptyBody = _tmp_3 != 0
                    _item =
                        PendingSealActionEntity(
                            id = _tmpId,
                            accompanyingSheetNumber = _tmpAccompanyingSheetNumber,
                            employeeName = _tmpEmployeeName,
                            sealNumbers = _tmpSealNumbers,
                            date = _tmpDate,
                            type = _tmpType,
                            photos = _tmpPhotos,
                            isEmptyBody = _tmpIsEmptyBody,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the row whose id equals the argument, or null when no row matches.
     */
    override suspend fun getSealOperationById(id: String): PendingSealActionEntity? {
        val _sql: String = "SELECT * FROM una_migration_pendingsealoperation_table WHERE id = ?"
        return performSuspending(
            db,
            true,
            false,
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The single ? placeholder has index 1 and must be bound before the first step().
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccompanyingSheetNumber: Int =
                    getColumnIndexOrThrow(_stmt, "accompanying_sheet_number")
                val _columnIndexOfEmployeeName: Int = getColumnIndexOrThrow(_stmt, "employee_name")
                val _columnIndexOfSealNumbers: Int = getColumnIndexOrThrow(_stmt, "seal_numbers")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
                val _columnIndexOfIsEmptyBody: Int = getColumnIndexOrThrow(_stmt, "is_empty_body")
                val _result: PendingSealActionEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAccompanyingSheetNumber: String?
                    if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
                        _tmpAccompanyingSheetNumber = null
                    } else {
                        _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
                    }
                    val _tmpEmployeeName: String
                    _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
                    val _tmpSealNumbers: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSealNumbers)
                    _tmpSealNumbers = listStringTypeConverter.stringToIntList(_tmp)
                    val _tmpDate: LocalDateTime
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                    _tmpDate = localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpPhotos: List<String>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfPhotos)
                    _tmpPhotos = listStringTypeConverter.stringToIntList(_tmp_2)
                    val _tmpIsEmptyBody: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsEmptyBody).toInt()
                    _tmpIsEmptyBody = _tmp_3 != 0
                    _result =
                        PendingSealActionEntity(
                            id = _tmpId,
                            accompanyingSheetNumber = _tmpAccompanyingSheetNumber,
                            employeeName = _tmpEmployeeName,
                            sealNumbers = _tmpSealNumbers,
                            date = _tmpDate,
                            type = _tmpType,
                            photos = _tmpPhotos,
                            isEmptyBody = _tmpIsEmptyBody,
                        )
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
     * Runs the DELETE on a writable connection inside a transaction; an id that matches no row
     * deletes nothing.
     */
    override suspend fun nukeSealOperationById(id: String) {
        val _sql: String = "DELETE FROM una_migration_pendingsealoperation_table WHERE id = ?"
        return performSuspending(
            db,
            false,
            true,
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // A single step() executes the DELETE; it produces no rows, so its result is not
                // used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Tells Room that no converter instances have to be supplied from outside, since this
         * class creates both converters itself.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
