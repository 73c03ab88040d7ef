/*
 * Room entity for one row of the pallet-with-count-position table. Each row links a pallet number,
 * a count and an entrusted flag to an incoming record by that record's id. Column and table names
 * come from shared constants, and the incoming id column is indexed for lookups by that id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DB_PALLET_WITH_COUNT_POSITION_TABLE,
)
@Deprecated("")
data class UnaMigrationPalletWithCountPositionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_PALLET_WITH_COUNT_POSITION_ID)
    val id: Long,
    @ColumnInfo(name = DB_PALLET_WITH_COUNT_POSITION_INCOMING_ID, index = true)
    val incomingId: Long,
    @ColumnInfo(name = DB_PALLET_WITH_COUNT_POSITION_COUNT)
    val count: Int,
    @ColumnInfo(name = DB_PALLET_WITH_COUNT_POSITION_NUMBER)
    val number: String,
    @ColumnInfo(name = DB_PALLET_WITH_COUNT_POSITION_ENTRUSTED_FLAG)
    val isEntrusted: Boolean,
)
