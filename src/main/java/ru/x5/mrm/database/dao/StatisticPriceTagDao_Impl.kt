/*
 * Implements StatisticPriceTagDao on a RoomDatabase, mapping StatisticPriceTagDetailEntity to and
 * from rows of statistic_price_tag_table. Writes go through one insert adapter built in the
 * constructor. created_at passes through this class's own DateTypeConverter both ways, stored as a
 * Long in the table and held as a Date in the entity. The insert and the delete run as suspending
 * write calls. The read is a Flow that re-runs when the table changes, so collectors get a fresh
 * list after those writes.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import java.util.Date

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.StatisticPriceTagDetailEntity

@Suppress("ConvertSecondaryConstructorToPrimary", "ConvertSecondaryConstructorToPrimary",
    "ConvertSecondaryConstructorToPrimary", "ConvertSecondaryConstructorToPrimary",
    "ConvertSecondaryConstructorToPrimary", "ConvertSecondaryConstructorToPrimary",
    "ConvertSecondaryConstructorToPrimary", "ConvertSecondaryConstructorToPrimary")
internal class StatisticPriceTagDao_Impl : StatisticPriceTagDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfStatisticPriceTagDetailEntity: EntityInsertAdapter<StatisticPriceTagDetailEntity>

    private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
    public constructor(__db: RoomDatabase) {
        this.__db = __db
        this.__insertAdapterOfStatisticPriceTagDetailEntity = object :
            EntityInsertAdapter<StatisticPriceTagDetailEntity>() {
            protected override fun createQuery(): String {
                // nullif turns an id of 0 into NULL, so such an entity is written without an
                // explicit key. INSERT OR REPLACE swaps out any row whose key already exists.
                return "INSERT OR REPLACE INTO `statistic_price_tag_table` (`id`,`event`,`created_at`,`created_by`) VALUES (nullif(?, 0),?,?,?)"
            }

            protected override fun bind(
                statement: SQLiteStatement,
                entity: StatisticPriceTagDetailEntity
            ) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.event)
                // When the converter gives null, created_at is written as NULL. The read path
                // below throws for such a row if longToDate also returns null.
                val _tmp: Long? = __dateTypeConverter.dateToLong(entity.createdAt)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp)
                }
                val _tmpCreatedBy: String? = entity.createdBy
                if (_tmpCreatedBy == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpCreatedBy)
                }
            }
        }
    }

    /**
     * Runs as a writing call inside one transaction, so the whole list is stored or, on failure,
     * none of it. An empty list writes nothing.
     */
    public override suspend fun insertAllStatisticPriceTagItems(list: List<StatisticPriceTagDetailEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfStatisticPriceTagDetailEntity.insert(_connection, list)
    }

    public override fun subscribeOnPriceTagItems(): Flow<List<StatisticPriceTagDetailEntity>> {
        val _sql: String = "SELECT * FROM statistic_price_tag_table ORDER BY created_at DESC"
        // createFlow watches statistic_price_tag_table and runs this block again after each change
        // to it, emitting a new list each time. The false argument means the read itself is not
        // wrapped in a transaction.
        return createFlow(__db, false, arrayOf("statistic_price_tag_table")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up once per run. A missing column throws instead of
                // reading the wrong one.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "created_by")
                val _result: MutableList<StatisticPriceTagDetailEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: StatisticPriceTagDetailEntity
                    val _tmpId: Int
                    // toInt keeps only the low 32 bits, so an id of 4294967297 would come back as
                    // 1.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpEvent: String
                    _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                    val _tmpCreatedAt: Date
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
                    if (_tmp_1 == null) {
                        // A row whose created_at cannot become a Date stops the whole emission
                        // with an IllegalStateException instead of being skipped.
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpCreatedAt = _tmp_1
                    }
                    val _tmpCreatedBy: String?
                    if (_stmt.isNull(_columnIndexOfCreatedBy)) {
                        _tmpCreatedBy = null
                    } else {
                        _tmpCreatedBy = _stmt.getText(_columnIndexOfCreatedBy)
                    }
                    _item = StatisticPriceTagDetailEntity(_tmpId, _tmpEvent, _tmpCreatedAt,
                            _tmpCreatedBy)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally frees the statement even when mapping a row throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun nukeStatisticPriceTagTable(): Unit {
        val _sql: String = "DELETE FROM statistic_price_tag_table"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step runs the DELETE, which removes every row. The Flow above then re-runs
                // and emits an empty list.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No converter has to be supplied from outside, because the date converter is built inside
         * this class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
