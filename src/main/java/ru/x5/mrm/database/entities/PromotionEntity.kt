/*
 * Defines the Room table of promotions, one row per promoted plu. Each row ties a type, a name, a
 * start and end date, and the promocodeId that products added by the promotion repeat. The two
 * Date columns need a registered Room type converter, since SQLite has no date type.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

const val DB_PROMOTION_TABLE = "promotions"

/**
 * The promoted product's plu; promo products keep theirs under sku_code.
 */
const val DB_PROMOTION_PLU = "plu"
const val DB_PROMOTION_END_DATE = "end_date"
const val DB_PROMOTION_START_DATE = "start_date"
const val DB_PROMOTION_TYPE = "type"

const val DB_PROMOTION_NAME = "name"

const val DB_PROMOTION_PROMOCODE_ID = "promocode_id"
const val DB_PROMOTION_SHORT_DESCRIPTION = "short_description"
const val DB_PROMOTION_MECHANICAL_DESCRIPTION = "mechanical_description"
const val DB_PROMOTION_TERCODE = "tercode"
const val DB_PROMOTION_TERCODE_DESCRIPTION = "tercode_description"
const val DB_PROMOTION_CHILD_CARD_FLAG = "child_card_flag"
const val DB_PROMOTION_VALUE = "value"

/**
 * Named value for the type field meaning empty; because type is a non-null Int, a missing type is
 * held as this number.
 */
const val PROMOTION_TYPE_EMPTY = -1


/**
 * A plain class rather than a data class, so instances compare by identity and get no generated
 * copy or toString. The plu primary key is supplied rather than generated, so only one promotion
 * per plu can be stored.
 */
@Entity(tableName = DB_PROMOTION_TABLE)
class PromotionEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = DB_PROMOTION_PLU) val plu: String,
    @ColumnInfo(name = DB_PROMOTION_TYPE) val type: Int,
    @ColumnInfo(name = ru.x5.mrm.database.entities.DB_PROMOTION_NAME) val name: String,
    @ColumnInfo(name = DB_PROMOTION_START_DATE) val startDate: Date,
    @ColumnInfo(name = DB_PROMOTION_END_DATE) val endDate: Date,
    @ColumnInfo(name = DB_PROMOTION_PROMOCODE_ID) val promocodeId: String,
    @ColumnInfo(name = DB_PROMOTION_SHORT_DESCRIPTION) val shortDescription: String?,
    @ColumnInfo(name = DB_PROMOTION_MECHANICAL_DESCRIPTION) val mechanicalDescription: String?,
    @ColumnInfo(name = DB_PROMOTION_TERCODE) val tercode: String?,
    @ColumnInfo(name = DB_PROMOTION_TERCODE_DESCRIPTION) val tercodeDescription: String?,
    /**
     * Set on child card promotions, which the promo calendar shows only when asked to.
     */
    @ColumnInfo(name = DB_PROMOTION_CHILD_CARD_FLAG) val childCardFlag: Boolean,
    @ColumnInfo(name = DB_PROMOTION_VALUE) val value: Float?
)
