/*
 * Maps one row of the manual task table to an immutable Kotlin object for Room, taking every table
 * and column name from constants so the schema and any query built from them share one spelling.
 * The id string is the primary key, so it alone identifies a row. Nullable properties become
 * nullable columns, and the trailing fields default to null so code building an entity may leave
 * them out.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * The table name comes from a constant rather than a literal, so any query written with the same
 * constant follows a rename.
 */
@Entity(
    tableName = DB_MANUAL_TASK_TABLE,
)
/**
 * Room does not store kotlinx.datetime LocalDateTime natively, so the three date columns need a
 * registered type converter for the database to compile.
 */
data class ManualTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_MANUAL_TASK_ID)
    val id: String,

    @ColumnInfo(name = DB_MANUAL_TASK_NAME)
    val name: String,

    @ColumnInfo(name = DB_MANUAL_TASK_TYPE_CODE)
    val typeCode: String,

    @ColumnInfo(name = DB_MANUAL_TASK_TYPE_NAME)
    val typeName: String?,

    @ColumnInfo(name = DB_MANUAL_TASK_TYPE_DESCRIPTION)
    val typeDescription: String?,

    @ColumnInfo(name = DB_MANUAL_TASK_CREATED_AT)
    val createdAt: LocalDateTime,

    @ColumnInfo(name = DB_MANUAL_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,

    @ColumnInfo(name = DB_MANUAL_TASK_DEADLINE)
    val deadline: LocalDateTime,

    @ColumnInfo(name = DB_MANUAL_TASK_PRIORITY)
    val priority: Int,

    @ColumnInfo(name = DB_MANUAL_TASK_SHORT_DESCRIPTION)
    val shortDescription: String,

    @ColumnInfo(name = DB_MANUAL_TASK_FULL_DESCRIPTION)
    val fullDescription: String,

    @ColumnInfo(name = DB_MANUAL_TASK_STATE)
    val state: String,

    @ColumnInfo(name = DB_MANUAL_TASK_CREATOR)
    val creator: Int?,

    @ColumnInfo(name = DB_MANUAL_TASK_DEPARTMENT)
    val department: Int?,

    @ColumnInfo(name = DB_MANUAL_TASK_INSTRUCTION)
    val instruction: String?,

    @ColumnInfo(name = DB_MANUAL_TASK_IS_ATTACHMENT_REQUIRED)
    val isAttachmentRequired: Boolean,

    @ColumnInfo(name = DB_MANUAL_TASK_IS_COMMENTARY_REQUIRED)
    val isCommentaryRequired: Boolean,

    @ColumnInfo(name = DB_MANUAL_TASK_IS_REVIEW_REQUIRED)
    val isReviewRequired: Boolean,

    @ColumnInfo(name = DB_MANUAL_TASK_ASSIGNED_TO)
    val assignedTo: Int,

    @ColumnInfo(name = DB_MANUAL_TASK_IS_AUTO_CLOSEABLE)
    val isAutoCloseable: Boolean,

    @ColumnInfo(name = DB_MANUAL_TASK_RESPONSE_TYPE)
    val responseType: String? = null,

    @ColumnInfo(name = DB_MANUAL_TASK_RECEIPT_DOCUMENT_NUMBER)
    val receiptDocumentNumber: String? = null,

    @ColumnInfo(name = DB_MANUAL_TASK_PALLET_NUMBER)
    val palletNumber: String? = null,

    @ColumnInfo(name = DB_MANUAL_TASK_ORDER_ID)
    val orderId: String? = null,

    @ColumnInfo(name = DB_MANUAL_TASK_CLOSE_TASK_ITEMS_PERCENT)
    val closeTaskItemsPercent: Int? = null,

    @ColumnInfo(name = DB_MANUAL_TASK_AFFORDANCES_JSON)
    val affordancesJson: String? = null,
)
