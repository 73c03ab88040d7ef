/*
 * Defines the Room table of planogram segments: a string id, the owning planogram's string id and
 * a segment number.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PLANOGRAM_SEGMENT_TABLE)
class PlanogramSegmentEntity(
    @PrimaryKey
    @ColumnInfo(name = PLANOGRAM_SEGMENT_ID)
    val id: String,

    @ColumnInfo(name = PLANOGRAM_SEGMENT_PLANOGRAM_ID)
    val planogramId: String,

    @ColumnInfo(name = PLANOGRAM_SEGMENT_NUMBER)
    val number: Int,

)
