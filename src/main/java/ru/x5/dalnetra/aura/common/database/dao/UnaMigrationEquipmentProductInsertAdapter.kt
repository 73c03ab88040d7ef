/*
 * Writes product entities into product_table through Room's EntityInsertAdapter: createQuery
 * supplies an INSERT OR REPLACE statement with five placeholders, and bind fills them from one
 * entity's fields.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentProductEntity

/**
 * @noinspection ALL
 */
@Suppress("ALL")
internal class UnaMigrationEquipmentProductInsertAdapter :
    EntityInsertAdapter<UnaMigrationEquipmentProductEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `product_table` (" +
                "`id`," +
                "`plu`," +
                "`name`," +
                "`photo`," +
                "`equipment_id`" +
                ") VALUES (?,?,?,?,?)"

    protected override fun bind(
        statement: SQLiteStatement,
        entity: UnaMigrationEquipmentProductEntity
    ) {
        // Indexes are 1-based and must follow the column order in createQuery: id, plu, name,
        // photo, equipment_id.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.photo)
        statement.bindText(5, entity.equipmentId)
    }
}
