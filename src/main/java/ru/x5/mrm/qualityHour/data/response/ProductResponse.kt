/*
 * Holds one product record decoded by kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties through SerialName and keeping the expiry date as an unparsed string.
 */
package ru.x5.mrm.qualityHour.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only photo and scanSubType accept a JSON null; every other key must be present with a non-null
 * value or decoding fails.
 */
@Serializable
class ProductResponse (
    val id:String,
    val plu:String,
    val name:String,
    val category:Int,
    @SerialName("merch_group_code")
    val merchGroupCode:String,
    val photo:String?,
    val status: String,
    @SerialName("days_to_markdown")
    val daysToMarkdown:Int,
    val unit:String,
    val quantity:Int,
    @SerialName("scan_sub_type")
    val scanSubType:String?,
    @SerialName("type_item")
    val itemType:String,
    @SerialName("date_expire")
    val expirationDate:String
)
