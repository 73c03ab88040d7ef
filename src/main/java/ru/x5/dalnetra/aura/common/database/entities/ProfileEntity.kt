/*
 * Defines the Room table profile, with one row per employee keyed by a numeric id. Each row holds
 * name parts, an account name, two personnel numbers, departments and contact fields. An extension
 * chooses which of the two personnel numbers applies.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_PROFILE_TABLE = "profile"
const val DB_PROFILE_ID = "id"

private const val DB_PROFILE_FIRST_NAME = "first_name"
private const val DB_PROFILE_LAST_NAME = "last_name"
private const val DB_PROFILE_MIDDLE_NAME = "middle_name"
/**
 * The account is stored under the column name username. Only some column names are public for use
 * in queries; the rest stay private here.
 */
const val DB_PROFILE_ACCOUNT = "username"
/**
 * Serves as the SQL default for personnelNumber, so rows written without this column get an empty
 * string.
 */
const val DB_PROFILE_PERSONNEL_NUMBER = "personnelNumber"
const val DB_PROFILE_ADDITIONAL_PERSONNEL_NUMBER = "additional_person_number"
const val DB_PROFILE_DEPARTMENTS = "departments"
private const val DB_PROFILE_POSITION = "position"
private const val DB_PROFILE_IN_STORE = "in_store"
const val DB_PROFILE_IS_ACTIVE = "is_active"
private const val DB_PROFILE_PHOTO = "photo"
private const val DB_PROFILE_PHONE_NUMBER = "phone_number"

@Deprecated("")
@Entity(
    tableName = DB_PROFILE_TABLE,
)
/**
 * The defaultValue settings on personnelNumber and is_active apply only in SQL, for example to
 * existing rows when a migration adds those columns; Kotlin callers must still pass both values.
 * departments is a List<Int>, which Room can store only through a type converter registered on the
 * database.
 */
data class ProfileEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_PROFILE_ID)
    val id: Long,
    @ColumnInfo(name = DB_PROFILE_FIRST_NAME)
    val firstName: String,
    @ColumnInfo(name = DB_PROFILE_LAST_NAME)
    val lastName: String,
    @ColumnInfo(name = DB_PROFILE_MIDDLE_NAME)
    val middleName: String,
    @ColumnInfo(name = DB_PROFILE_ACCOUNT)
    val username: String,
    @ColumnInfo(name = DB_PROFILE_PERSONNEL_NUMBER, defaultValue = "")
    val primaryPersonNumber: String,
    @ColumnInfo(name = DB_PROFILE_ADDITIONAL_PERSONNEL_NUMBER)
    val additionalPersonNumber: String?,
    @ColumnInfo(name = DB_PROFILE_DEPARTMENTS)
    val departments: List<Int>,
    @ColumnInfo(name = DB_PROFILE_POSITION)
    val position: String?,
    @ColumnInfo(name = DB_PROFILE_IN_STORE)
    val inStore: Boolean,
    @ColumnInfo(name = DB_PROFILE_PHOTO)
    val photo: String?,
    @ColumnInfo(name = DB_PROFILE_PHONE_NUMBER)
    val phone: String?,
    @ColumnInfo(defaultValue = "true", name = DB_PROFILE_IS_ACTIVE)
    val isActive: Boolean,
)

// Дополнительный номер, если он есть, иначе основной
internal fun ProfileEntity.currentPersonNumber(): String =
    additionalPersonNumber ?: primaryPersonNumber
