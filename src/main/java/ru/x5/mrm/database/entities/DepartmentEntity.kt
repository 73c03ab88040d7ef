package ru.x5.mrm.database.entities

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DB_DEPARTMENT_TABLE
)
/**
 * id is supplied by the caller, not generated. Deleting a department removes its rows in both link
 * tables.
 */
class DepartmentEntity(
    @PrimaryKey @ColumnInfo(name = DB_DEPARTMENT_ID) val id: Int,
    @ColumnInfo(name = DB_DEPARTMENT_NAME) val name: String,
    @Nullable @ColumnInfo(name = DB_DEPARTMENT_SEGMENT_ID) val segmentId: Int?,
    // the lists are ordered by it (DepartmentDao); nothing in the tree fills it yet
    @ColumnInfo(name = DB_DEPARTMENT_SAP_SYSTEM_ID) val sapSystemId: String? = null,
)
