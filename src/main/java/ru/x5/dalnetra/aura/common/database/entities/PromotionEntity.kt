/*
 * Holds a promotion keyed by PLU, with an integer type, a name, and shipment start and end dates,
 * stored under the public column names below.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate

const val DB_PROMOTION_TABLE = "promotion"
const val DB_PROMOTION_PLU = "plu"
const val DB_PROMOTION_TYPE = "type"
const val DB_PROMOTION_NAME = "name"
const val DB_PROMOTION_START_DATE = "shipment_start_date"
const val DB_PROMOTION_END_DATE = "shipment_end_date"

/**
 * startDate and endDate map to the shipment_start_date and shipment_end_date columns, so the
 * property names differ from the stored names.
 */
@Deprecated(message = "")
data class PromotionEntity(

  @PrimaryKey
  @ColumnInfo(name = DB_PROMOTION_PLU)
  val plu: String,
  @ColumnInfo(name = DB_PROMOTION_TYPE)
  val type: Int,
  @ColumnInfo(name = DB_PROMOTION_NAME)
  val name: String,
  @ColumnInfo(name = DB_PROMOTION_START_DATE)
  val startDate: LocalDate,
  @ColumnInfo(name = DB_PROMOTION_END_DATE)
  val endDate: LocalDate,
)

const val PROMOTION_TYPE_EMPTY: Int = -1
