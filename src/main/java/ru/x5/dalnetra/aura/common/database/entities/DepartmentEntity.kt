/*
 * Room table of departments keyed by department_id, with a name and an optional segment id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_DEPARTMENT_TABLE = "department"
const val DB_DEPARTMENT_ID = "department_id"
const val DB_DEPARTMENT_NAME = "name"
const val DB_DEPARTMENT_SEGMENT_ID = "segment_id"

@Deprecated(message = "")
@Entity(DB_DEPARTMENT_TABLE)
class DepartmentEntity(
    @PrimaryKey
    @ColumnInfo(DB_DEPARTMENT_ID)
    val id: Int,
    @ColumnInfo(DB_DEPARTMENT_NAME)
    val name: String,
    @ColumnInfo(DB_DEPARTMENT_SEGMENT_ID)
    val segmentId: Int?
) {
    /**
     * The companion repeats the table and id column names as class-scoped constants, for use in
     * query strings.
     */
    companion object {
        const val TABLE_NAME = DB_DEPARTMENT_TABLE
        const val COLUMN_ID = DB_DEPARTMENT_ID
    }
}
