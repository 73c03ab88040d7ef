/*
 * Room table of employees keyed by employee_id, with user name, account, name parts, phone,
 * personnel number, position, photo and an in-store flag.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_EMPLOYEE_TABLE = "employee"

/**
 * Besides being this table's key, this name is the entity column of the employee-to-department
 * junction relation.
 */
const val DB_EMPLOYEE_ID = "employee_id"
/**
 * CoTaskWithAttachments resolves a task's creator by matching its creator_id to this column.
 */
const val DB_EMPLOYEE_USERNAME = "user_name"
/**
 * The private column names are used only by this entity, while the public ones can be used in
 * queries elsewhere.
 */
private const val DB_EMPLOYEE_ACCOUNT = "account"
const val DB_EMPLOYEE_FIRST_NAME = "first_name"
const val DB_EMPLOYEE_MIDDLE_NAME = "middle_name"
const val DB_EMPLOYEE_LAST_NAME = "last_name"
private const val DB_EMPLOYEE_POSITION = "position"
private const val DB_EMPLOYEE_PERSON_NUMBER = "person_number"
private const val DB_EMPLOYEE_PHONE = "phone_number"
private const val DB_EMPLOYEE_PHOTO_URL = "photo"
/**
 * Room stores the Boolean as INTEGER 0 or 1.
 */
const val DB_EMPLOYEE_IN_STORE = "in_store"

/**
 * As a data class, two instances are equal when all their fields match, and copy() yields modified
 * instances.
 */
@Deprecated(message = "")
@Entity(DB_EMPLOYEE_TABLE)
data class EmployeeEntity(
    @PrimaryKey
    @ColumnInfo(DB_EMPLOYEE_ID)
    val id: Int,
    @ColumnInfo(DB_EMPLOYEE_USERNAME)
    val userName: String,
    @ColumnInfo(DB_EMPLOYEE_ACCOUNT)
    val account: String,
    @ColumnInfo(DB_EMPLOYEE_FIRST_NAME)
    val firstName: String,
    @ColumnInfo(DB_EMPLOYEE_MIDDLE_NAME)
    val middleName: String,
    @ColumnInfo(DB_EMPLOYEE_LAST_NAME)
    val lastName: String,
    @ColumnInfo(DB_EMPLOYEE_PHONE)
    val phone: String?,
    @ColumnInfo(DB_EMPLOYEE_PERSON_NUMBER)
    val personNumber: String?,
    @ColumnInfo(DB_EMPLOYEE_POSITION)
    val position: String?,
    @ColumnInfo(DB_EMPLOYEE_PHOTO_URL)
    val photoUrl: String?,
    @ColumnInfo(DB_EMPLOYEE_IN_STORE)
    val inStore: Boolean,
) {
    /**
     * The companion repeats the table and key column names as class-scoped constants for query
     * strings.
     */
    companion object {
        const val TABLE_NAME = DB_EMPLOYEE_TABLE
        const val COLUMN_ID = DB_EMPLOYEE_ID
    }
}
