/*
 * Implements StatisticsDao on a RoomDatabase for the statistics table. Inserts go through one
 * adapter built in the constructor. Reads are a Flow filtered by employee id, and the delete
 * clears the table for every employee. update runs the interface's default body inside a
 * transaction, and that body calls back into this class's own delete and insert.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.StatisticsEntity

@Suppress("ConvertSecondaryConstructorToPrimary", "ConvertSecondaryConstructorToPrimary",
    "ConvertSecondaryConstructorToPrimary", "ConvertSecondaryConstructorToPrimary",
    "ConvertSecondaryConstructorToPrimary", "ConvertSecondaryConstructorToPrimary")
internal class StatisticsDao_Impl : StatisticsDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfStatisticsEntity: EntityInsertAdapter<StatisticsEntity>
    public constructor(__db: RoomDatabase) {
        this.__db = __db
        this.__insertAdapterOfStatisticsEntity = object : EntityInsertAdapter<StatisticsEntity>() {
            // id is last in the column list, so it binds at position 7. nullif turns an id of 0
            // into NULL, so such a row is written without an explicit key, and a row whose key
            // already exists is replaced.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `statistics` (`period`,`total`,`in_time_percent`,`average`,`no_return_percent`,`employee_id`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

            protected override fun bind(statement: SQLiteStatement, entity: StatisticsEntity) {
                // Every field is bound without a null check, so all seven must be non-null. total,
                // average and employeeId are Int values widened to Long.
                statement.bindText(1, entity.period)
                statement.bindLong(2, entity.total.toLong())
                statement.bindDouble(3, entity.inTimePercent)
                statement.bindLong(4, entity.average.toLong())
                statement.bindDouble(5, entity.noReturnPercent)
                statement.bindLong(6, entity.employeeId.toLong())
                statement.bindLong(7, entity.id.toLong())
            }
        }
    }

    public override suspend fun update(statistics: List<StatisticsEntity>) {
        // Runs the default body from StatisticsDao, meaning the delete followed by the insert, in
        // one transaction.
        performInTransactionSuspending(__db) {
            // The default body's calls dispatch to nukeStatisticsTableSuspend and insertSuspend
            // below, which are themselves transactional calls made from inside this outer
            // transaction.
            super@StatisticsDao_Impl.update(statistics)
        }
    }

    /**
     * A writing call inside one transaction, so a failure partway stores none of the list. An
     * empty list writes nothing.
     */
    public override suspend fun insertSuspend(statistics: List<StatisticsEntity>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfStatisticsEntity.insert(_connection, statistics)
    }

    public override fun subscribeOnStatisticList(employeeId: Int): Flow<List<StatisticsEntity>> {
        val _sql: String = "SELECT * FROM statistics WHERE employee_id = ?"
        // createFlow re-runs this block after each change to the statistics table, including
        // changes to other employees' rows, and emits the filtered list again.
        return createFlow(__db, false, arrayOf("statistics")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // employeeId fills the single placeholder in the WHERE clause. An id with no rows
                // yields an empty list.
                _stmt.bindLong(_argIndex, employeeId.toLong())
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
                val _columnIndexOfInTimePercent: Int = getColumnIndexOrThrow(_stmt,
                        "in_time_percent")
                val _columnIndexOfAverage: Int = getColumnIndexOrThrow(_stmt, "average")
                val _columnIndexOfNoReturnPercent: Int = getColumnIndexOrThrow(_stmt,
                        "no_return_percent")
                val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: MutableList<StatisticsEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: StatisticsEntity
                    val _tmpPeriod: String
                    _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
                    val _tmpTotal: Int
                    // Integer columns are read as Long and cut to Int, keeping only the low 32
                    // bits.
                    _tmpTotal = _stmt.getLong(_columnIndexOfTotal).toInt()
                    val _tmpInTimePercent: Double
                    _tmpInTimePercent = _stmt.getDouble(_columnIndexOfInTimePercent)
                    val _tmpAverage: Int
                    _tmpAverage = _stmt.getLong(_columnIndexOfAverage).toInt()
                    val _tmpNoReturnPercent: Double
                    _tmpNoReturnPercent = _stmt.getDouble(_columnIndexOfNoReturnPercent)
                    val _tmpEmployeeId: Int
                    _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item = StatisticsEntity(_tmpPeriod, _tmpTotal, _tmpInTimePercent, _tmpAverage,
                            _tmpNoReturnPercent, _tmpEmployeeId, _tmpId)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed even if a column lookup or row read throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun nukeStatisticsTableSuspend(): Unit {
        val _sql: String = "DELETE FROM statistics"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the DELETE, which has no WHERE clause, so the rows of every
                // employee are removed.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No external type converter is needed, since every column maps to a String, Int or
         * Double.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
