/*
 * Defines a Room table of details rows, each with a string primary key, a bag id and order and
 * partner fields stored as text. Cargo rows point at this table's id and are deleted with it.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_TABLE = "five_post_bag_to_obtain_details_table"
const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_ID = "id"
const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_BAG_ID = "bag_id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_CLIENT_ORDER_ID = "client_order_id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_ORDER_ID = "order_id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_CREATE_DATE = "create_date"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_PARTNER_NAME = "partner_name"

@Entity(tableName = DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_TABLE)
data class FivePostBagToObtainDetailsEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_ID)
    val id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_BAG_ID)
    val bagId: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_CLIENT_ORDER_ID)
    val clientOrderId: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_CREATE_DATE)
    val createDate: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_ORDER_ID)
    val orderId: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_PARTNER_NAME)
    val partnerName: String
)
