/*
 * Defines the Room table of employee profiles, one row per id, along with the constants that map
 * each property to its column name. Room never generates the id, so every insert must supply it.
 * The departments list can only be stored through a registered Room type converter.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Public constants can be named from other files, as ProfileWithVacationsEntity does with the id
 * column; the private ones serve only the mappings in this file.
 */
const val DB_PROFILE_TABLE = "profile"
const val DB_PROFILE_PERSONNEL_NUMBER = "personnel_number"
const val DB_PROFILE_ID = "id"
const val DB_PROFILE_IS_ACTIVE = "is_active"
const val DB_PROFILE_DEPARTMENT = "departments"
/**
 * The username property is stored in the account column, so hand-written queries must use this
 * column name.
 */
const val DB_PROFILE_ACCOUNT = "account"
private const val DB_PROFILE_PHONE_NUMBER = "phone_number"
private const val DB_PROFILE_FIRST_NAME = "first_name"
private const val DB_PROFILE_MIDDLE_NAME = "middle_name"
private const val DB_PROFILE_LAST_NAME = "last_name"
private const val DB_PROFILE_PHOTO = "photo"
private const val DB_PROFILE_POSITION = "position"
private const val DB_PROFILE_IN_STORE = "in_store"

@Entity(tableName = DB_PROFILE_TABLE)
data class ProfileEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = DB_PROFILE_ID) val id: Int,
    @ColumnInfo(name = DB_PROFILE_FIRST_NAME) val firstName: String,
    @ColumnInfo(name = DB_PROFILE_LAST_NAME) val lastName: String,
    @ColumnInfo(name = DB_PROFILE_MIDDLE_NAME) val middleName: String,
    @ColumnInfo(name = DB_PROFILE_ACCOUNT) val username: String,
    @ColumnInfo(name = DB_PROFILE_PERSONNEL_NUMBER) val personnelNumber: String,
    @ColumnInfo(name = DB_PROFILE_POSITION) val position: String?,
    @ColumnInfo(name = DB_PROFILE_DEPARTMENT) val departments: List<Int>,
    @ColumnInfo(name = DB_PROFILE_IN_STORE) val inStore: Boolean,
    @ColumnInfo(name = DB_PROFILE_PHOTO) val photo: String?,
    @ColumnInfo(name = DB_PROFILE_PHONE_NUMBER) val phone: String?,
    @ColumnInfo(name = DB_PROFILE_IS_ACTIVE) val isActive: Boolean
)
