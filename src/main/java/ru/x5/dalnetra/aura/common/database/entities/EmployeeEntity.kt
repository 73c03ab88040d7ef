package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is the numeric id, but relations match on user_name or department_id. userName
 * is not declared unique here, so one value may match several rows.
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
)
