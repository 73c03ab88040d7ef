/*
 * Room entity for one deprecated incoming record, keyed by a numeric id, with its column names
 * taken from shared constants.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * creationDate maps to the purchased_at column; the LocalDateTime and List<String> fields need
 * Room type converters, since Room stores neither type on its own; supplier is the only nullable
 * column.
 */
@Entity(tableName = DB_INCOMING_TABLE)
@Deprecated("")
data class UnaMigrationIncomingEntity(
    @PrimaryKey @ColumnInfo(name = DB_INCOMING_ID) val id: Long,
    @ColumnInfo(name = DB_INCOMING_NUMBER) val number: String,
    @ColumnInfo(name = DB_INCOMING_TTN_NUMBER) val ttnNumber: String,
    @ColumnInfo(name = DB_INCOMING_INVOICE_ID) val invoiceId: Long,
    @ColumnInfo(name = DB_INCOMING_CREATION_DATE) val creationDate: LocalDateTime,
    @ColumnInfo(name = DB_INCOMING_SUPPLIER) val supplier: String?,
    @ColumnInfo(name = DB_INCOMING_IS_ENTRUSTED) val isEntrusted: Boolean,
    @ColumnInfo(name = DB_INCOMING_TYPE) val type: String,
    @ColumnInfo(name = DB_INCOMING_STATUS) val status: String,
    @ColumnInfo(name = DB_INCOMING_NEED_INPUT_SHELF_LIFE) val isNeedInputShelfLife: Boolean,
    @ColumnInfo(name = DB_INCOMING_AFFORDANCES) val affordances: List<String>,
)
