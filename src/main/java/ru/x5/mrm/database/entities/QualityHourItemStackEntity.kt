/*
 * Declares the Room table of stacks that belong to quality-hour items. Each stack is keyed by a
 * string id and linked to an item through itemId, with an expiry time, quantity, optional supply
 * number, task status and type.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * A plain class rather than a data class, so two instances with equal fields are not equal. It has
 * no generated copy, and stackType defaults to null so callers may omit it.
 */
@Entity(tableName = DB_QUALITY_HOUR_ITEM_STACK_TABLE)
class QualityHourItemStackEntity(
    @PrimaryKey @ColumnInfo(DB_QUALITY_HOUR_ITEM_STACK_ID) val id: String,
    @ColumnInfo(index = true, name = DB_QUALITY_HOUR_ITEM_STACK_ITEM_ID) val itemId: String,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_STACK_DATE_EXPIRE) val dateExpire: LocalDateTime,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_STACK_SUPPLY_NUMBER) val supplyNumber: String?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_STACK_QUANTITY) val quantity: Float,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_STACK_STATUS_TASK) val statusTask: String?,
    @ColumnInfo(DB_EXPIRATION_DATE_ITEM_STACK_IS_CHECKED) val isChecked: Boolean,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_STACK_TYPE) val stackType: String? = null
)

const val DB_QUALITY_HOUR_ITEM_STACK_TABLE = "quality_hour_item_stack"

private const val DB_QUALITY_HOUR_ITEM_STACK_ID = "id"

/**
 * Room cannot store LocalDateTime directly, so the database must register a type converter for
 * this column.
 */
private const val DB_QUALITY_HOUR_ITEM_STACK_DATE_EXPIRE = "date_expire"

/**
 * The column is indexed for lookups of one item's stacks. No foreign key is declared, so the
 * database does not cascade deletes from items.
 */
const val DB_QUALITY_HOUR_ITEM_STACK_ITEM_ID = "itemId"

private const val DB_QUALITY_HOUR_ITEM_STACK_SUPPLY_NUMBER = "supply_number"

private const val DB_QUALITY_HOUR_ITEM_STACK_QUANTITY = "quantity"

private const val DB_QUALITY_HOUR_ITEM_STACK_STATUS_TASK = "status_task"

private const val DB_EXPIRATION_DATE_ITEM_STACK_IS_CHECKED = "is_checked"

/**
 * The stack's kind, by which the DAO orders an item's stacks.
 */
private const val DB_QUALITY_HOUR_ITEM_STACK_TYPE = "stackType"
