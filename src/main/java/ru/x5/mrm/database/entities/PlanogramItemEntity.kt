/*
 * Defines the Room table of products placed in planograms, one row per string id, with its
 * planogram's string id, PLU, category, merch group code and name, unit and two photo references.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PLANOGRAM_ITEM_TABLE)
class PlanogramItemEntity(
    @PrimaryKey
    @ColumnInfo(name = PLANOGRAM_ITEM_ID)
    val id: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_PLANOGRAM_ID)
    val planogramId: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_NAME)
    val name: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_PLU)
    val plu: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_CATEGORY)
    val category: Int,

    @ColumnInfo(name = PLANOGRAM_ITEM_MERCH_GROUP_CODE)
    val merchGroupCode: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_MERCH_GROUP_NAME)
    val merchGroupName: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_UNIT)
    val unit: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String,

    @ColumnInfo(name = PLANOGRAM_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String

)
