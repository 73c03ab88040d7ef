/*
 * Defines the Room table that holds one summary row per planogram details record, keyed by a
 * string id. Each row carries the task's update and completion times, nullable in, out, moved and
 * face-changed counters for products and facings, and the assignee's three name parts. Every table
 * and column name comes from the constants file, so queries that use the same constants match the
 * schema.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Non-null Kotlin types become NOT NULL columns, and the nullable counters and times may hold
 * NULL. Room has no built-in mapping for the two LocalDateTime columns, so the database needs a
 * type converter for them. As a plain class, equality is by reference.
 */
@Entity(tableName = PLANOGRAM_DETAILS_TABLE)
class PlanogramDetailsEntity(
    @PrimaryKey
    @ColumnInfo(name = PLANOGRAM_DETAILS_ID)
    val id: String,

    @ColumnInfo(name = PLANOGRAM_DETAILS_PLANOGRAM_ID)
    val planogramId: Int,

    @ColumnInfo(name = PLANOGRAM_DETAILS_NAME)
    val name: String,

    @ColumnInfo(name = PLANOGRAM_DETAILS_TASK_UPDATED_AT)
    val taskUpdatedAt: LocalDateTime?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_TASK_COMPLETED_AT)
    val taskCompletedAt: LocalDateTime?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_PLU_IN_COUNT)
    val pluInCount: Int?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_PLU_OUT_COUNT)
    val pluOutCount: Int?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_FACING_IN_COUNT)
    val facingInCount: Int?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_FACING_OUT_COUNT)
    val facingOutCount: Int?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_PLU_MOVED_COUNT)
    val pluMovedCount: Int?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_FACING_MOVED_COUNT)
    val facingMovedCount: Int?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_PLU_FACE_CHANGED_COUNT)
    val pluFaceChangedCount: Int?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_PLU_FACING_FACE_CHANGED_COUNT)
    val facingFaceChangedCount: Int?,

    @ColumnInfo(name = PLANOGRAM_DETAILS_ASSIGNEE_FIRST_NAME)
    val assigneeFirstName: String,

    @ColumnInfo(name = PLANOGRAM_DETAILS_ASSIGNEE_LAST_NAME)
    val assigneeLastName: String,

    @ColumnInfo(name = PLANOGRAM_DETAILS_ASSIGNEE_MIDDLE_NAME)
    val assigneeMiddleName: String

)
