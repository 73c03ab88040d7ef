/*
 * Declares the Room table of departments, one row per department keyed by its integer id, holding
 * a name, a flag and three counts. The column names sit in public constants so other files can
 * reuse them in query strings.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room builds the table schema from this class and these constants, so renaming a constant changes
 * the stored schema and existing databases then need a migration.
 */
@Entity(tableName = DB_QUALITY_HOUR_DEPARTMENT_TABLE)
data class QualityHourDepartmentEntity(
    @PrimaryKey @ColumnInfo(DB_QUALITY_HOUR_DEPARTMENT_ID) val id: Int,
    @ColumnInfo(DB_QUALITY_HOUR_DEPARTMENT_NAME) val name: String,
    @ColumnInfo(DB_QUALITY_HOUR_DEPARTMENT_IS_MY) val isMy: Boolean,
    @ColumnInfo(DB_QUALITY_HOUR_DEPARTMENT_TOTAL_COUNT) val totalCount: Int,
    @ColumnInfo(DB_QUALITY_HOUR_DEPARTMENT_MARKDOWN_COUNT) val markdownCount: Int,
    @ColumnInfo(DB_QUALITY_HOUR_DEPARTMENT_WRITE_OFF_COUNT) val writeOffCount: Int
)

const val DB_QUALITY_HOUR_DEPARTMENT_TABLE = "departments"

const val DB_QUALITY_HOUR_DEPARTMENT_ID = "id"

const val DB_QUALITY_HOUR_DEPARTMENT_NAME = "name"

const val DB_QUALITY_HOUR_DEPARTMENT_IS_MY = "is_my"

const val DB_QUALITY_HOUR_DEPARTMENT_TOTAL_COUNT = "total_count"

const val DB_QUALITY_HOUR_DEPARTMENT_MARKDOWN_COUNT = "markdown_count"

const val DB_QUALITY_HOUR_DEPARTMENT_WRITE_OFF_COUNT = "write_off_count"
