/*
 * Binds a PalletEntity to an INSERT OR REPLACE statement on the pallet table, so it overwrites on
 * key conflicts like PalletDao's REPLACE insert.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PalletEntity

class PalletEntityInsertAdapter : EntityInsertAdapter<PalletEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `una_migration_pallet_table` (`id`,`invoice_id`,`pallet_number`) VALUES (?,?,?)"

    /**
     * Indexes are 1-based and follow the column order in createQuery (id, invoice_id,
     * pallet_number); id is widened to Long.
     */
    override fun bind(statement: SQLiteStatement, entity: PalletEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.invoiceId)
        statement.bindText(3, entity.number)
    }
}
