/*
 * Maps a StatisticDetailCheckShelfProductEntity onto one INSERT OR REPLACE row of
 * statistic_detail_check_shelf, as an EntityInsertAdapter whose insert runs createQuery's
 * statement and calls bind once for each entity. bind fills all 13 placeholders in createQuery's
 * column order and writes NULL for each null property.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.StatisticDetailCheckShelfProductEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@OptIn(ExperimentalSubclassOptIn::class)
class StatisticDetailCheckShelfProductInsertAdapter : EntityInsertAdapter<StatisticDetailCheckShelfProductEntity>() {
    /**
     * nullif(?, 0) stores an id of 0 as NULL, so such a row is inserted without an explicit id; a
     * nonzero id is kept, and OR REPLACE removes any existing row that conflicts on a unique
     * column before the insert.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `statistic_detail_check_shelf` (`id`,`plu`,`name`,`price`,`quantity`,`thumbnail`,`full_size`,`subtype`,`stock`,`status_shelf`,`unit`,`left_over`,`left_over_detected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Index n fills the nth column listed in createQuery. Because SQLite columns accept any type,
     * a mismatch between the two lists raises no error and puts values in the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: StatisticDetailCheckShelfProductEntity) {
        statement.bindLong(index = 1, value = entity.id.toLong())
        statement.bindText(index = 2, value = entity.plu)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
            statement.bindNull(index = 3)
        } else {
            statement.bindText(index = 3, value = _tmpName)
        }
        val _tmpPrice: Float? = entity.price
        if (_tmpPrice == null) {
            statement.bindNull(index = 4)
        } else {
            // Float properties (price, quantity, stock, leftOver) are widened to Double, the only
            // floating type the statement binds.
            statement.bindDouble(index = 4, value = _tmpPrice.toDouble())
        }
        val _tmpQuantity: Float? = entity.quantity
        if (_tmpQuantity == null) {
            statement.bindNull(index = 5)
        } else {
            statement.bindDouble(index = 5, value = _tmpQuantity.toDouble())
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
            statement.bindNull(index = 6)
        } else {
            statement.bindText(index = 6, value = _tmpThumbnail)
        }
        val _tmpFullSize: String? = entity.fullSize
        if (_tmpFullSize == null) {
            statement.bindNull(index = 7)
        } else {
            statement.bindText(index = 7, value = _tmpFullSize)
        }
        val _tmpSubtype: String? = entity.subtype
        if (_tmpSubtype == null) {
            statement.bindNull(index = 8)
        } else {
            statement.bindText(index = 8, value = _tmpSubtype)
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
            statement.bindNull(index = 9)
        } else {
            statement.bindDouble(index = 9, value = _tmpStock.toDouble())
        }
        val _tmpStatusShelf: Int? = entity.statusShelf
        if (_tmpStatusShelf == null) {
            statement.bindNull(index = 10)
        } else {
            // statusShelf is an Int widened to Long, since integer binding takes a Long.
            statement.bindLong(index = 10, value = _tmpStatusShelf.toLong())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
            statement.bindNull(index = 11)
        } else {
            statement.bindText(index = 11, value = _tmpUnit)
        }
        val _tmpLeftOver: Float? = entity.leftOver
        if (_tmpLeftOver == null) {
            statement.bindNull(index = 12)
        } else {
            statement.bindDouble(index = 12, value = _tmpLeftOver.toDouble())
        }
        val _tmpLeftOverDetected: Boolean? = entity.leftOverDetected
        // Stores the Boolean as an integer: true becomes 1, false becomes 0, and null stays null
        // so column 13 gets NULL.
        val _tmp: Int? = _tmpLeftOverDetected?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(index = 13)
        } else {
            statement.bindLong(index = 13, value = _tmp.toLong())
        }
    }
}
