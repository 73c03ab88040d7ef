/*
 * Room entity for the roll cage table, one row per roll cage identified by a string id. Each row
 * points at its pallet through palletId, which is a plain column: no foreign key is declared, so
 * Room neither enforces that the pallet exists nor deletes cages along with it.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Nullable properties become nullable columns, while id, palletId and status are NOT NULL, so
 * inserting null there fails.
 */
@Entity(tableName = PALLET_SORTING_RC_ROLL_CAGE_TABLE)
data class RollCageEntity(
    @PrimaryKey
    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ID)
    val id: String,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_PALLET_ID)
    val palletId: String,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_NUMBER)
    val number: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_CATEGORY)
    val category: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_SUB_CATEGORIES)
    val subCategories: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_STATUS)
    val status: String,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ACTION)
    val action: String?
)

/**
 * Column names such as "id" and "status" repeat in other tables, which is allowed because each is
 * scoped to its own table.
 */
const val PALLET_SORTING_RC_ROLL_CAGE_TABLE = "roll_cage_table"
const val PALLET_SORTING_RC_ROLL_CAGE_ID = "id"
const val PALLET_SORTING_RC_ROLL_CAGE_PALLET_ID = "pallet_id"
const val PALLET_SORTING_RC_ROLL_CAGE_NUMBER = "number"
const val PALLET_SORTING_RC_ROLL_CAGE_CATEGORY = "category"
const val PALLET_SORTING_RC_ROLL_CAGE_SUB_CATEGORIES = "sub_categories"
const val PALLET_SORTING_RC_ROLL_CAGE_STATUS = "status"
const val PALLET_SORTING_RC_ROLL_CAGE_ACTION = "action"
