/*
 * Writes check-shelf summary rows into statistic_aggregated_check_shelf through a seven-column
 * INSERT OR REPLACE.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.StatisticCheckShelfEntity

class StatisticCheckShelfInsertAdapter : EntityInsertAdapter<StatisticCheckShelfEntity>() {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `statistic_aggregated_check_shelf` (`id`,`title`,`type`,`checked`,`put_on_shelf`,`mark_set`,`overdue`) VALUES (?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: StatisticCheckShelfEntity) {
        val id = entity.id
        // A null id is bound as SQL NULL, while any other id is bound as a number and replaces the
        // existing row with that key.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id.toLong())
        }
        // title and type are bound without null checks, and the four counters fill indexes 4 to 7
        // in column order.
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.type)
        statement.bindLong(4, entity.checked.toLong())
        statement.bindLong(5, entity.putOnShelf.toLong())
        statement.bindLong(6, entity.markSet.toLong())
        statement.bindLong(7, entity.overdue.toLong())
    }
}
