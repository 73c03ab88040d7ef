/*
 * Defines the Room table of claims, with one row per claim id, and stores the assignee as a plain
 * column, unlike cotask, where the assignee is part of the key. As a plain class it has no
 * generated equals or copy. The nullable isSolved lets a row hold neither true nor false, and its
 * LocalDateTime fields need a type converter.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime

@Entity(
    tableName = DB_CLAIM_TABLE,
    primaryKeys = [DB_CLAIM_ID]
)
class ClaimEntity(
    @ColumnInfo(name = DB_CLAIM_ID) val id: String,
    @ColumnInfo(name = DB_CLAIM_NAME) val name: String,
    @ColumnInfo(name = DB_CLAIM_UPDATED_AT) val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_CLAIM_INCIDENT_NUMBER) val incidentNumber: String,
    @ColumnInfo(name = DB_CLAIM_DEADLINE) val deadline: LocalDateTime,
    @ColumnInfo(name = DB_CLAIM_PRIORITY) val priority: Int,
    @ColumnInfo(name = DB_CLAIM_SHORT_DESCRIPTION) val shortDescription: String,
    @ColumnInfo(name = DB_CLAIM_FULL_DESCRIPTION) val fullDescription: String,
    @ColumnInfo(name = DB_CLAIM_IS_SOLVED) val isSolved: Boolean?,
    @ColumnInfo(name = DB_CLAIM_STATE) val state: String,
    @ColumnInfo(name = DB_CLAIM_INSTRUCTION) val instruction: String?,
    @ColumnInfo(DB_CLAIM_ASSIGNED_TO) val assignedTo: Int,
)
