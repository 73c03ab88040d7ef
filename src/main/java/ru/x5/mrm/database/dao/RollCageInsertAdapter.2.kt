package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.RollCageEntity

class RollCageInsertAdapter : EntityInsertAdapter<RollCageEntity>() {

    override fun createQuery(): String {
        // The column order here fixes the bind indices 1 to 7 used in bind(). Change both
        // together.
        return "INSERT OR REPLACE INTO `roll_cage_table` (`id`,`pallet_id`,`number`,`category`,`sub_categories`,`status`,`action`) VALUES (?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: RollCageEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.palletId)

        // Nullable fields are bound as SQL NULL explicitly, because bindText takes a non-null
        // String.
        if (entity.number == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.number)
        }

        if (entity.category == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.category)
        }

        if (entity.subCategories == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.subCategories)
        }

        // status is always bound as text, so it has no null branch.
        statement.bindText(6, entity.status)

        if (entity.action == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.action)
        }
    }
}
