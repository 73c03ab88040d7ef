/*
 * Names the columns of the alcohol_package table as string constants and models one of its rows as
 * a data class whose properties match those columns one to one.
 */
package ru.x5.dalnetra.aura.common.database.entities

const val DB_ALCOHOL_PACKAGE_AFFORDANCES = "affordances"
const val DB_ALCOHOL_PACKAGE_ARTICLE = "article"
const val DB_ALCOHOL_PACKAGE_BOX_ID = "box_id"
const val DB_ALCOHOL_PACKAGE_BOX_NUMBER = "box_number"
const val DB_ALCOHOL_PACKAGE_CHECK_STATUS = "check_status"
const val DB_ALCOHOL_PACKAGE_ID = "id"
const val DB_ALCOHOL_PACKAGE_IS_VIRTUAL = "is_virtual"
const val DB_ALCOHOL_PACKAGE_ITEM_ID = "item_id"
const val DB_ALCOHOL_PACKAGE_QUANTITY = "quantity"
const val DB_ALCOHOL_PACKAGE_TABLE = "alcohol_package"
const val DB_ALCOHOL_PACKAGE_TARGET_QUANTITY = "target_quantity"
const val DB_ALCOHOL_PACKAGE_TOTAL_QUANTITY = "total_quantity"

/**
 * id defaults to 0L and may be omitted; every other property must be passed, and only boxNumber,
 * checkStatus and article may be null.
 */
@Deprecated("")
data class AlcoholPackageEntity(
    val id: Long = 0L,
    val boxId: Long,
    val boxNumber: String?,
    val itemId: String,
    val quantity: Float,
    val targetQuantity: Float,
    val totalQuantity: Float,
    val affordances: List<String>,
    val isVirtual: Boolean,
    val checkStatus: String?,
    val article: String?
)
