/*
 * Writes StatisticDetailPriceTagsProductEntity rows into statistic_detail_price_tags for Room's
 * insert calls. createQuery supplies one INSERT OR REPLACE statement, and bind fills its eight
 * placeholders from one entity in the same order as the column list. A row whose key already
 * exists is replaced as a whole rather than merged.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.StatisticDetailPriceTagsProductEntity

internal class StatisticDetailPriceTagsInsertAdapter :
    EntityInsertAdapter<StatisticDetailPriceTagsProductEntity>() {
    protected override fun createQuery(): String {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is written without an explicit
        // key rather than with the key 0.
        return "INSERT OR REPLACE INTO `statistic_detail_price_tags` (`id`,`plu`,`name`,`price`,`quantity`,`thumbnail`,`full_size`,`subtype`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
    }

    protected override fun bind(
        statement: SQLiteStatement,
        entity: StatisticDetailPriceTagsProductEntity
    ) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.plu)
        val name: String? = entity.name
        if (name == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, name)
        }
        val price: Float? = entity.price
        if (price == null) {
            statement.bindNull(4)
        } else {
            // The Float is widened to Double before binding, so the stored value keeps the float's
            // rounding: 0.1f is stored as 0.10000000149011612.
            statement.bindDouble(4, price.toDouble())
        }
        val quantity: Float? = entity.quantity
        if (quantity == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, quantity.toDouble())
        }
        val thumbnail: String? = entity.thumbnail
        if (thumbnail == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, thumbnail)
        }
        val fullSize: String? = entity.fullSize
        if (fullSize == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, fullSize)
        }
        val subtype: String? = entity.subtype
        if (subtype == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, subtype)
        }
    }
}
