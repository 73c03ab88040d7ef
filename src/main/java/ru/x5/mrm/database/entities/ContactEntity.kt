/*
 * Defines the contact table, one row per contact with a Room-generated numeric id; as a data
 * class, two instances are equal only when every field, id included, matches.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DB_CONTACT_TABLE
)
/**
 * Leaving id at its default 0 makes Room treat it as unset on insert and assign a new one; only
 * name may be null.
 */
data class ContactEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_CONTACT_ID)
    val id: Long = 0,
    @ColumnInfo(name = DB_CONTACT_NAME)
    val name: String?,
    @ColumnInfo(name = DB_CONTACT_PHONE)
    val phone: String,
    @ColumnInfo(name = DB_CONTACT_POSITION)
    val position: String,
    @ColumnInfo(name = DB_CONTACT_EMAIL)
    val email: String,
    @ColumnInfo(name = DB_CONTACT_IS_HIGH_PRIORITY)
    val isHighPriority: Boolean
)

const val DB_CONTACT_TABLE = "contact"

private const val DB_CONTACT_ID = "id"

private const val DB_CONTACT_NAME = "name"

private const val DB_CONTACT_PHONE = "phone"

private const val DB_CONTACT_POSITION = "position"

private const val DB_CONTACT_EMAIL = "email"

private const val DB_CONTACT_IS_HIGH_PRIORITY = "is_high_priority"
