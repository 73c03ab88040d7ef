/*
 * Room insert adapter that writes one bag entity into the bag table as a single upsert, binding
 * its seven fields to the placeholders in column order.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.FivePostBagToObtainEntity

class FivePostBagToObtainBagInsertAdapter internal constructor() : EntityInsertAdapter<FivePostBagToObtainEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `five_post_bag_to_obtain_table` (`id`,`localized_point_type`,`can_be_placed`,`cargoes_count`,`rank`,`serial_number`,`position`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainEntity) {
        // The entity's barcode is stored in the id column, so the DAO's lookups by barcode match
        // against this value.
        statement.bindText(1, entity.barcode)
        statement.bindText(2, entity.localizedPointType)
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(3, if (entity.canBePlaced) 1L else 0L)
        statement.bindLong(4, entity.cargoesCount.toLong())
        statement.bindLong(5, entity.rank.toLong())
        statement.bindText(6, entity.serialNo)
        statement.bindLong(7, entity.position.toLong())
    }
}
