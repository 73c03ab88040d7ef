/*
 * Holds the column-name constants and the row class for employee records, where each constructor
 * property is bound by @ColumnInfo to one of these names.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo

const val DB_EMPLOYEE_TABLE = "employee"

/**
 * The public names here are reused by other tables: the department link table keys on
 * DB_EMPLOYEE_ID, and the task tables point their foreign keys at the "employee_id" column.
 */
const val DB_EMPLOYEE_ID = "employee_id"
const val DB_EMPLOYEE_USER_NAME = "user_name"
/**
 * Private names are visible only in this file, so only this class refers to these columns.
 */
private const val DB_EMPLOYEE_ACCOUNT = "account"
const val DB_EMPLOYEE_FIRST_NAME = "first_name"
const val DB_EMPLOYEE_MIDDLE_NAME = "middle_name"
const val DB_EMPLOYEE_LAST_NAME = "last_name"
private const val DB_EMPLOYEE_POSITION = "position"
private const val DB_EMPLOYEE_PERSON_NUMBER = "person_number"
private const val DB_EMPLOYEE_PHONE_NUMBER = "phone_number"
private const val DB_EMPLOYEE_PHOTO = "photo"
const val DB_EMPLOYEE_IN_STORE = "in_store"

@Deprecated("")
class EmployeeEntity(
    @ColumnInfo(name = DB_EMPLOYEE_ID) val id: Int,
    @ColumnInfo(name = DB_EMPLOYEE_USER_NAME) val userName: String,
    @ColumnInfo(name = DB_EMPLOYEE_ACCOUNT) val account: String?,
    @ColumnInfo(name = DB_EMPLOYEE_FIRST_NAME) val firstName: String,
    @ColumnInfo(name = DB_EMPLOYEE_MIDDLE_NAME) val middleName: String,
    @ColumnInfo(name = DB_EMPLOYEE_LAST_NAME) val lastName: String,
    @ColumnInfo(name = DB_EMPLOYEE_POSITION) val position: Int?,
    @ColumnInfo(name = DB_EMPLOYEE_PERSON_NUMBER) val personNumber: String?,
    @ColumnInfo(name = DB_EMPLOYEE_PHONE_NUMBER) val phoneNumber: String?,
    @ColumnInfo(name = DB_EMPLOYEE_PHOTO) val photo: String?,
    @ColumnInfo(name = DB_EMPLOYEE_IN_STORE) val inStore: Boolean?,
)
