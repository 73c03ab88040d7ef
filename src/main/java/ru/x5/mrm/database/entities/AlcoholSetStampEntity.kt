package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Several stamps can belong to one itemId. Nothing here stops the same stamp from being stored
 * twice for an item.
 */
@Entity(
    tableName = DB_ALCOHOL_SET_TABLE,
    indices = [Index(DB_ALCOHOL_SET_ITEM_ID)]
)
/**
 * With autoGenerate, an id of 0 tells Room to let SQLite assign the next rowid on insert.
 */
class AlcoholSetStampEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_ALCOHOL_SET_ID)
    val id: Long = 0,
    @ColumnInfo(name = DB_ALCOHOL_SET_ITEM_ID)
    val positionId: String,
    @ColumnInfo(name = DB_ALCOHOL_SET_STAMP)
    val stamp: String
)

const val DB_ALCOHOL_SET_TABLE = "alcohol_set_stamp"
const val DB_ALCOHOL_SET_ID = "id"
const val DB_ALCOHOL_SET_ITEM_ID = "itemId"
const val DB_ALCOHOL_SET_STAMP = "stampId"
