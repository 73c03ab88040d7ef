/*
 * Defines the Room table of alcohol packages, each tied to a box by boxId and to an item by
 * itemId. Rows hold current, target and total quantities, a virtual flag, an optional check status
 * and article, and affordance strings.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * item_id and box_id are indexed, so queries that filter packages by item or by box can avoid
 * scanning the table.
 */
@Entity(
    tableName = DB_ALCOHOL_PACKAGE_TABLE,
    indices = [Index(DB_ALCOHOL_PACKAGE_ITEM_ID), Index(DB_ALCOHOL_PACKAGE_BOX_ID)]
)
class AlcoholPackageEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_ID)
    val id: Long = 0,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_BOX_ID)
    val boxId: Long,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_BOX_NUMBER)
    val boxNumber: String?,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_ITEM_ID)
    val itemId: String,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_QUANTITY)
    val quantity: Float,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_TARGET_QUANTITY)
    val targetQuantity: Float,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_TOTAL_QUANTITY)
    val totalQuantity: Float,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_AFFORDANCES)
    val affordances: List<String>,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_IS_VIRTUAL)
    val isVirtual: Boolean,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_CHECK_STATUS)
    val checkStatus: String?,
    @ColumnInfo(name = DB_ALCOHOL_PACKAGE_ARTICLE)
    val article: String?,
)

const val DB_ALCOHOL_PACKAGE_TABLE = "alcohol_package"
const val DB_ALCOHOL_PACKAGE_ID = "id"
const val DB_ALCOHOL_PACKAGE_BOX_ID = "box_id"
const val DB_ALCOHOL_PACKAGE_BOX_NUMBER = "box_number"
const val DB_ALCOHOL_PACKAGE_ITEM_ID = "item_id"
const val DB_ALCOHOL_PACKAGE_QUANTITY = "quantity"
const val DB_ALCOHOL_PACKAGE_TARGET_QUANTITY = "target_quantity"
const val DB_ALCOHOL_PACKAGE_TOTAL_QUANTITY = "total_quantity"
const val DB_ALCOHOL_PACKAGE_AFFORDANCES = "affordances"
const val DB_ALCOHOL_PACKAGE_IS_VIRTUAL = "is_virtual"
const val DB_ALCOHOL_PACKAGE_CHECK_STATUS = "check_status"
const val DB_ALCOHOL_PACKAGE_ARTICLE = "article"
