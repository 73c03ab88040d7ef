/*
 * Defines the Room table of listed planograms, keyed by a string id, with a number, name, item
 * count, category ids and update and completion times kept as nullable strings.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PLANOGRAM_LIST_TABLE)
class PlanogramEntity(
    @PrimaryKey
    @ColumnInfo(name = PLANOGRAM_ID)
    val id: String,

    @ColumnInfo(name = PLANOGRAM_NUMBER)
    val number: Int,

    @ColumnInfo(name = PLANOGRAM_NAME)
    val name: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_COUNT)
    val itemCount: Int,

    @ColumnInfo(name = PLANOGRAM_CATEGORIES_IDS)
    val categories: IntArray,

    @ColumnInfo(name = PLANOGRAM_UPDATED_AT)
    val updatedAt: String?,

    @ColumnInfo(name = PLANOGRAM_COMPLETED_AT)
    val completedAt: String?

)
