/*
 * Links seal actions to seals in a many-to-many Room join table, with one row per pair. The key is
 * both ids together, so the same pair can be stored only once.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Deleting a seal action also deletes its rows here (CASCADE). Deleting a seal fails while any row
 * still points to it (RESTRICT). sealId is indexed because it is a foreign key that is not the
 * leading column of the composite key.
 */
@Entity(
    tableName = DB_SEAL_ACTION_SEAL_JUNCTION_TABLE,
    primaryKeys = [
        DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ACTION_ID,
        DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ID
    ],
    foreignKeys = [
        ForeignKey(
            parentColumns = [DB_SEAL_ACTION_ID],
            childColumns = [DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ACTION_ID],
            entity = SealActionEntity::class,
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            parentColumns = [DB_SEAL_ID],
            childColumns = [DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ID],
            entity = SealEntity::class,
            onDelete = ForeignKey.RESTRICT
        )
    ]
)
@Deprecated("Remove when native Aura SealActionSealJunctionEntity available")
class SealActionSealJunctionEntity(
    @ColumnInfo(name = DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ACTION_ID)
    val sealActionId: String,
    @ColumnInfo(name = DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ID, index = true)
    val sealId: String
)
