/*
 * Defines a Room table whose rows each hang off one task row and one task item row. Column names
 * are held in constants, and the four used as keys are public so other declarations can refer to
 * them. Both foreign keys cascade, so deleting the parent task, or the parent task item, also
 * deletes its rows here.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.time.LocalDateTime

const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_TABLE = "expiration_date_task_item_stack"
const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_ID = "id"
const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_TASK_ID = "task_id"
const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_ITEM_ID = "item_id"
/**
 * The foreign key to the task item goes through this composite column, not through item_id, which
 * has no constraint of its own.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_COMPOSITE_ID = "task_item_id"
private const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_DATE_EXPIRE = "date_expire"
private const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_RECOMMEND_STATE = "recommend_state"
private const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_RECOMMEND_QUANTITY = "recommend_quantity"
private const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_STATE = "state"

/**
 * SQLite needs each parent column to be a primary key or to have a unique index, or inserts fail.
 * Inserting a row whose task_id or task_item_id has no matching parent row is rejected.
 */
@Entity(
    tableName = DB_EXPIRATION_DATE_TASK_ITEM_STACK_TABLE,
    foreignKeys = [
        ForeignKey(
            entity = ExpirationDateTaskEntity::class,
            parentColumns = [DB_TASK_ID],
            childColumns = [DB_EXPIRATION_DATE_TASK_ITEM_STACK_TASK_ID],
            onDelete = ForeignKey.CASCADE
        ), ForeignKey(
            entity = ExpirationDateTaskItemEntity::class,
            parentColumns = [DB_EXPIRATION_DATE_TASK_ITEM_COMPOSITE_ID],
            childColumns = [DB_EXPIRATION_DATE_TASK_ITEM_STACK_COMPOSITE_ID],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Room cannot store LocalDateTime by itself, so the database must register a type converter for
 * dateExpire. Only recommendQuantity and state may be null; a null Float is stored as SQL NULL,
 * not as zero.
 */
data class ExpirationDateTaskItemStackEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STACK_ID)
    val id: String,

    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STACK_TASK_ID)
    val taskId: String,

    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STACK_ITEM_ID)
    val itemId: String,

    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STACK_COMPOSITE_ID)
    val taskItemId: String,

    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STACK_DATE_EXPIRE)
    val dateExpire: LocalDateTime,

    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STACK_RECOMMEND_STATE)
    val recommendState: String,

    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STACK_RECOMMEND_QUANTITY)
    val recommendQuantity: Float?,

    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STACK_STATE)
    val state: String?
)
