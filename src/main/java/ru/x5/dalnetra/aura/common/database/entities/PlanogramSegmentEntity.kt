/*
 * Defines the Room table for planogram segments: each row, keyed by id, points to a planogram
 * through planogramId and carries its number.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Имя таблицы в БД.
 */
const val DB_PLANOGRAM_SEGMENT_TABLE = "planogram_segment_table"

// Поля таблицы БД
const val PLANOGRAM_SEGMENT_ID = "id"
const val PLANOGRAM_SEGMENT_PLANOGRAM_ID = "planogram_id"
/**
 * Stored as a plain integer column with no uniqueness declared, so two segments of one planogram
 * may share a number.
 */
const val PLANOGRAM_SEGMENT_NUMBER = "number"

/**
 * Описание сущности сегмента для таблицы в БД.
 */
@Deprecated("")
@Entity(
    tableName = DB_PLANOGRAM_SEGMENT_TABLE
)
class PlanogramSegmentEntity(
    @PrimaryKey
    @ColumnInfo(name = PLANOGRAM_SEGMENT_ID)
    val id: String,
    @ColumnInfo(name = PLANOGRAM_SEGMENT_PLANOGRAM_ID)
    val planogramId: String,
    @ColumnInfo(name = PLANOGRAM_SEGMENT_NUMBER)
    val number: Int,
)
