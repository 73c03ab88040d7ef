/*
 * Defines the Room row for an item stack entry, keyed by its own string id, with an expiry date
 * and a quantity. The item reference sits in productId, and no foreign key is declared.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(
    tableName = WRITE_OFF_ITEM_STACK_TABLE
)
/**
 * plu has no ColumnInfo, so Room names its column after the property.
 */
data class WriteOffItemStackEntity(
    @PrimaryKey
    @ColumnInfo(name = WRITE_OFF_ITEM_STACK_ID) val id: String,
    val plu: String,
    @ColumnInfo(name = WRITE_OFF_ITEM_STACK_PRODUCT_ID) val productId: String,
    @ColumnInfo(name = WRITE_OFF_ITEM_STACK_DATE_EXPIRE) val dateExpire: LocalDateTime,
    @ColumnInfo(name = WRITE_OFF_ITEM_STACK_QUANTITY) val quantity: Float,
)
