/*
 * Column names and a row class for the alcoholset_stamp table.
 */
package ru.x5.dalnetra.aura.common.database.entities

const val DB_ALCOHOL_SET_ID = "id"
/**
 * The itemId property is stored in the column named position_id.
 */
const val DB_ALCOHOL_SET_ITEM_ID = "position_id"
const val DB_ALCOHOL_SET_STAMP = "stamp"
const val DB_ALCOHOL_SET_TABLE = "alcoholset_stamp"

@Deprecated("")
data class AlcoholSetStampEntity(
    val id: Long = 0L,
    val itemId: String,
    val stamp: String
)
