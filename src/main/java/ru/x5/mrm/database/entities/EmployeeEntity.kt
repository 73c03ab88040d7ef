/*
 * Defines the employee table, one row per employee keyed by the integer employee_id, which the
 * link tables reference with cascading deletes.
 */
package ru.x5.mrm.database.entities

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DB_EMPLOYEE_TABLE
)
/**
 * As a data class, equality and copy cover every field; account, the three name parts and inStore
 * are non-null, so inserting requires them, while phone, person number, position and photo may be
 * null.
 */
data class EmployeeEntity(
    @PrimaryKey @ColumnInfo(name = DB_EMPLOYEE_ID) val id: Int,
    @ColumnInfo(name = DB_EMPLOYEE_ACCOUNT) val account: String,
    @ColumnInfo(name = DB_EMPLOYEE_FIRST_NAME) val firstName: String,
    @ColumnInfo(name = DB_EMPLOYEE_MIDDLE_NAME) val middleName: String,
    @ColumnInfo(name = DB_EMPLOYEE_LAST_NAME) val lastName: String,
    @Nullable @ColumnInfo(name = DB_EMPLOYEE_PHONE_NUMBER) val phone: String?,
    @Nullable @ColumnInfo(name = DB_EMPLOYEE_PERSON_NUMBER) val personNumber: String?,
    @Nullable @ColumnInfo(name = DB_EMPLOYEE_POSITION) val position: String?,
    @Nullable @ColumnInfo(name = DB_EMPLOYEE_PHOTO) val photoUrl: String?,
    @ColumnInfo(name = DB_EMPLOYEE_IN_STORE) val inStore: Boolean
)

private const val DB_EMPLOYEE_PHONE_NUMBER = "phone_number"

private const val DB_EMPLOYEE_PERSON_NUMBER = "person_number"

private const val DB_EMPLOYEE_PHOTO = "photo"

private const val DB_EMPLOYEE_ACCOUNT = "account"

const val DB_EMPLOYEE_ID = "employee_id"

const val DB_EMPLOYEE_LAST_NAME = "last_name"

const val DB_EMPLOYEE_FIRST_NAME = "first_name"

const val DB_EMPLOYEE_MIDDLE_NAME = "middle_name"

/**
 * Room stores inStore as an INTEGER 0 or 1.
 */
const val DB_EMPLOYEE_IN_STORE = "in_store"

private const val DB_EMPLOYEE_POSITION = "position"

const val DB_EMPLOYEE_TABLE = "employee"
