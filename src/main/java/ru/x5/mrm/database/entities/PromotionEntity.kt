package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

const val DB_PROMOTION_TABLE = "promotion"

/**
 * This is the same column name as the promo product key.
 */
const val DB_PROMOTION_PLU = "plu"
const val DB_PROMOTION_END_DATE = "end_date"
const val DB_PROMOTION_START_DATE = "start_date"
const val DB_PROMOTION_TYPE = "type"

const val DB_PROMOTION_NAME = "name"

const val PROMOTION_TYPE_EMPTY = -1


/**
 * This is a plain class, not a data class, so equality is by reference. Room needs a registered
 * converter to store the Date columns.
 */
@Entity(tableName = DB_PROMOTION_TABLE)
class PromotionEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = DB_PROMOTION_PLU) val plu: String,
    @ColumnInfo(name = DB_PROMOTION_TYPE) val type: Int,
    @ColumnInfo(name = ru.x5.mrm.database.entities.DB_PROMOTION_NAME) val name: String,
    @ColumnInfo(name = DB_PROMOTION_START_DATE) val startDate: Date,
    @ColumnInfo(name = DB_PROMOTION_END_DATE) val endDate: Date
)
