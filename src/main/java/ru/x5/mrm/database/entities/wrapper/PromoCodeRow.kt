package ru.x5.mrm.database.entities.wrapper

import androidx.room.ColumnInfo
import java.util.Date
import ru.x5.mrm.database.entities.DB_PROMOTION_CHILD_CARD_FLAG
import ru.x5.mrm.database.entities.DB_PROMOTION_END_DATE
import ru.x5.mrm.database.entities.DB_PROMOTION_MECHANICAL_DESCRIPTION
import ru.x5.mrm.database.entities.DB_PROMOTION_PROMOCODE_ID
import ru.x5.mrm.database.entities.DB_PROMOTION_SHORT_DESCRIPTION
import ru.x5.mrm.database.entities.DB_PROMOTION_START_DATE
import ru.x5.mrm.database.entities.DB_PROMOTION_TERCODE
import ru.x5.mrm.database.entities.DB_PROMOTION_TERCODE_DESCRIPTION
import ru.x5.mrm.database.entities.DB_PROMOTION_VALUE

/**
 * One promo-code row: a promo product with the promotion that added it, under the names the
 * promo query gives its columns. price is the line total, the product's price times skuCount.
 */
class PromoCodeRow(
    val sku: String,
    val productName: String,
    @ColumnInfo(name = DB_PROMOTION_PROMOCODE_ID)
    val promocodeId: String,
    val promoType: Int,
    @ColumnInfo(name = DB_PROMOTION_SHORT_DESCRIPTION)
    val shortDescription: String?,
    @ColumnInfo(name = DB_PROMOTION_MECHANICAL_DESCRIPTION)
    val mechanicalDescription: String?,
    @ColumnInfo(name = DB_PROMOTION_TERCODE)
    val tercode: String?,
    @ColumnInfo(name = DB_PROMOTION_TERCODE_DESCRIPTION)
    val tercodeDescription: String?,
    val categoryCode: String,
    val price: Float?,
    @ColumnInfo(name = DB_PROMOTION_START_DATE)
    val startDate: Date,
    @ColumnInfo(name = DB_PROMOTION_CHILD_CARD_FLAG)
    val childCardFlag: Boolean,
    @ColumnInfo(name = DB_PROMOTION_END_DATE)
    val endDate: Date,
    val skuCount: Int,
    @ColumnInfo(name = DB_PROMOTION_VALUE)
    val value: Float?
)
